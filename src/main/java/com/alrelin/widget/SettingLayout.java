/*
 * A settings row view that reads an icon, an arrow, two texts and their colors and sizes from XML
 * attributes, inflates a fixed item layout into itself and applies those values to the child
 * views. The one- and two-argument constructors lead to the three-argument one, which copies every
 * attribute into a field before initView runs, because initView reads only those fields. Each
 * property setter stores the value in its field and also pushes it to the matching child view.
 * Each property getter returns the stored field, not a value read back from the view.
 */
package com.alrelin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;

public class SettingLayout extends RelativeLayout {
	private Context mContext;
	private LayoutInflater inflater;
	private View view;
	private NetImageView icon;
	private ImageView arrow;
	private TextView mainTextView, contentTextView;
	private int iconID, arrowID;
	private boolean showIcon, showArrow;
	private String mainText, contentText;
	private int mainTextColor, contentTextColor;
	private int mainTextSize, contentTextSize;
	private Typeface mainTextType, contentTextType;

	public SettingLayout(Context context) {
		this(context, null);
	}

	public SettingLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SettingLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.mContext = context;
		inflater = LayoutInflater.from(context);

		TypedArray tArray = context.obtainStyledAttributes(attrs,
				R.styleable.SettingLayout);
		
		// Attributes are read by raw index into R.styleable.SettingLayout, so each number must
		// match that array's generated order. If the order changes, values land in the wrong
		// fields with no error.
		iconID = tArray.getResourceId(9, 0);
		arrowID = tArray.getResourceId(0, 0);
		showIcon = tArray.getBoolean(8, true);
		showArrow = tArray.getBoolean(7, true);
		mainText = tArray.getString(4);
		contentText = tArray.getString(1);
		// An unset color falls back to a color resource, so the text always gets a defined color
		// even without XML.
		mainTextColor = tArray.getColor(5, context.getResources().getColor(R.color.font_title));
		contentTextColor = tArray.getColor(2, context.getResources().getColor(R.color.text_color));
		// An unset size reads as 0, which initView takes to mean "use the default size".
		mainTextSize = tArray.getDimensionPixelSize(6, 0);
		contentTextSize = tArray.getDimensionPixelSize(3, 0);

		// Recycling here is safe because every value needed later has already been copied into a
		// field.
		tArray.recycle();

		initView();
	}

	private void initView() {
		// With attachToRoot true, inflate returns this layout itself, so each findViewById below
		// searches the inflated children.
		view = inflater.inflate(R.layout.settinglayout_item_view, this, true);
		icon = (NetImageView) view.findViewById(R.id.setting_icon);
		arrow = (ImageView) view.findViewById(R.id.setting_arrow);
		mainTextView = (TextView) view.findViewById(R.id.setting_maintext);
		contentTextView = (TextView) view
				.findViewById(R.id.setting_contenttext);

		// The icon keeps its image only when it has a nonzero resource and showIcon is true. The
		// else branch covers every other case, so iconID 0 with showIcon true still hides the
		// icon.
		if (iconID != 0 && showIcon) {
			icon.setImageResource(iconID);
		} else if(iconID == 0 || !showIcon) {
			icon.setVisibility(View.GONE);
		}

		// Same rule as the icon: a zero arrowID or a false showArrow leaves the arrow GONE.
		if (arrowID != 0 && showArrow) {
			arrow.setImageResource(arrowID);
		} else if(arrowID == 0 || !showArrow) {
			arrow.setVisibility(View.GONE);
		}

		mainTextView.setText(mainText);
		mainTextView.setTextColor(mainTextColor);
		
		// A size of 0 means none was set in XML, which gives 16. The XML value is in pixels, so it
		// is applied with the pixel unit.
		if (mainTextSize != 0) {
			mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainTextSize);
		} else {
			mainTextView.setTextSize(16);
		}

		contentTextView.setText(contentText);
		contentTextView.setTextColor(contentTextColor);
		// A content size of 0 falls back to 13 sp, the same way the main text falls back to 16.
		if (contentTextSize != 0) {
			contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
		} else {
			contentTextView.setTextSize(13);
		}
	}

	// get view
	public NetImageView getIconView() {
		return this.icon;
	}

	public ImageView getArrowView() {
		return this.arrow;
	}

	public TextView getMainTextView() {
		return this.mainTextView;
	}

	public TextView getContentTextView() {
		return this.contentTextView;
	}

	// get and set properties
	public int getIconID() {
		return this.iconID;
	}

	/**
	 * Only the image and the stored id change. If initView hid the icon, it stays GONE until
	 * setShowIcon(true) is called.
	 */
	public void setIconResID(int resID) {
		this.iconID = resID;
		this.icon.setImageResource(resID);
	}

	/**
	 * iconID is not updated, so getIconID still returns the previous resource id after this call.
	 */
	public void setIconDrawable(Drawable drawable) {
		this.icon.setImageDrawable(drawable);
	}

	public int getArrowResID() {
		return this.arrowID;
	}

	/**
	 * Like setIconResID, this leaves the arrow's visibility unchanged.
	 */
	public void setArrowID(int resID) {
		this.arrowID = resID;
		this.arrow.setImageResource(resID);
	}

	public void setArrowDrawable(Drawable drawable) {
		this.arrow.setImageDrawable(drawable);
	}

	public boolean isShowIcon() {
		return this.showIcon;
	}

	/**
	 * Visibility is switched without checking iconID, so true can show an icon that has no image.
	 */
	public void setShowIcon(boolean aShowIcon) {
		showIcon = aShowIcon;
		if(showIcon) this.icon.setVisibility(View.VISIBLE);
		else this.icon.setVisibility(View.GONE);
	}

	public boolean isShowArrow() {
		return this.showArrow;
	}

	public void setShowArrow(boolean aShowArrow) {
		showArrow = aShowArrow;
		if(showArrow) this.arrow.setVisibility(View.VISIBLE);
		else this.arrow.setVisibility(View.GONE);
	}

	public String getMainText() {
		return this.mainText;
	}

	/**
	 * The stored text starts as the XML value, which is null when the attribute is absent.
	 */
	public void setMainText(String aMainText) {
		this.mainText = aMainText;
		this.mainTextView.setText(aMainText);
	}

	public String getContentText() {
		return this.contentText;
	}

	public void setContentText(String aContentText) {
		this.contentText = aContentText;
		this.contentTextView.setText(aContentText);
	}

	public int getMainTextSize() {
		return this.mainTextSize;
	}

	/**
	 * The value is applied as sp, unlike initView, which applies the XML size as pixels. The stored size is in
	 * pixels when it came from XML and in sp after this call.
	 */
	public void setMainTextSize(int aMainTextSize) {
		this.mainTextSize = aMainTextSize;
		this.mainTextView.setTextSize(aMainTextSize);
	}

	public int getContentTextSize() {
		return this.contentTextSize;
	}

	/**
	 * Applied as sp, like setMainTextSize, so a size that came from XML in pixels and one set here
	 * are in different units.
	 */
	public void setContentTextSize(int aContentTextSize) {
		this.contentTextSize = aContentTextSize;
		this.contentTextView.setTextSize(aContentTextSize);
	}

	public int getMainTextColor() {
		return this.mainTextColor;
	}

	public void setMainTextColor(int aMainTextColor) {
		this.mainTextColor = aMainTextColor;
		this.mainTextView.setTextColor(aMainTextColor);
	}

	public int getContentTextColor() {
		return this.contentTextColor;
	}

	public void setContentTextColor(int aContentTextColor) {
		this.contentTextColor = aContentTextColor;
		this.contentTextView.setTextColor(aContentTextColor);
	}
	
	public Typeface getMainTextType() {
		return this.mainTextType;
	}
	
	/**
	 * The typeface fields are set only by these setters, so the getters return null until then,
	 * whatever typeface the view actually has.
	 */
	public void setMainTextType(Typeface aMainTextType) {
		this.mainTextType = aMainTextType;
		this.mainTextView.setTypeface(aMainTextType);
	}
	
	public Typeface getContentTextType() {
		return this.contentTextType;
	}
	
	public void setContentTextType(Typeface aContentTextType) {
		this.contentTextType = aContentTextType;
		this.contentTextView.setTypeface(aContentTextType);
	}
}
