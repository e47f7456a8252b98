/*
 * A title bar layout that inflates a fixed child layout with a title text, left, right and search
 * menu items and a divider line, fills them from XML attributes, and lets callers change text,
 * icons, colours and click handlers afterwards. The constructor runs init, which reads the styled
 * attributes into fields, inflates and binds the children, and then calls initView to push those
 * fields onto the children. After that, every setter writes straight to a child view. setImmersive
 * and removeImmersive change the host window's status bar and this view's top padding. They share
 * immersiveMode, so the mode picked on the first call is reused by later calls. Both cast the
 * constructor's context to Activity, so they need the view to be built with an activity context.
 */
package com.alrelin.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrelin.R;
import com.alrelin.lib.widget.text.MenuItemText;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

public class ImmersiveActionBar extends RelativeLayout {

    /**
     * Mode where the bar draws under a transparent status bar and pads its own top by the status
     * bar height.
     */
    private static final int FULL_SCREEN = 1; //全屏模式
    /**
     * Mode where the status bar is painted with bgColor and the content stays below it.
     */
    private static final int FILL_VIEW = 2; //填充View模式
    /**
     * 0 means no mode chosen yet. The first setImmersive or removeImmersive call on API 19+ picks
     * a mode from the window's soft input mode, and nothing in this class resets it to 0.
     */
    private int immersiveMode = 0;

    /**
     * Fallback for the resource-id attributes; initView only applies bgDrawable when its id is
     * above this value.
     */
    private static final int DEFAULT_ATTR = 0;
    private String leftText;
    private int leftDrawableResId;
    private int leftTextColor;
    private String rightText;
    private int rightDrawableResId;
    private int rightTextColor;
    private String titleText;
    private int titleTextColor;
    /**
     * Also used as the status bar colour when immersiveMode is FILL_VIEW.
     */
    private int bgColor;
    private int bgDrawable;
    private boolean showUnderLine;

    View underLine;
    TextView tv_Title;
    MenuItemText btn_Left;
    MenuItemText btn_Right;
    MenuItemText btn_Search;
    /**
     * Stored apart from getContext(); the immersive methods and setTitleTextColor read this one.
     */
    private Context context;

    /**
     * With no attributes, init skips attribute reading and the fields keep Java defaults: null
     * texts, colour 0 (fully transparent, so the background and text are invisible), and
     * showUnderLine false, so the divider starts hidden.
     */
    public ImmersiveActionBar(Context context) {
        super(context, null);
        this.context = context;
        init(context, null);
    }

    public ImmersiveActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    /**
     * Attributes must be read before inflation because initView, called at the end, applies the
     * fields to the freshly bound children. The layout must contain the ids title, left_btn,
     * right_btn, btn_search and divide_line, or initView hits a null view.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ImmersiveActionBar);

            leftText = ta.getString(R.styleable.ImmersiveActionBar_left_text);
            rightText = ta.getString(R.styleable.ImmersiveActionBar_right_text);
            titleText = ta.getString(R.styleable.ImmersiveActionBar_title_text);
            // Each of the three text colours falls back to text_primary when its attribute is
            // absent.
            leftTextColor = ta.getColor(R.styleable.ImmersiveActionBar_left_text_color, ContextCompat.getColor(getContext(), R.color.text_primary));
            rightTextColor = ta.getColor(R.styleable.ImmersiveActionBar_right_text_color, ContextCompat.getColor(getContext(), R.color.text_primary));
            titleTextColor = ta.getColor(R.styleable.ImmersiveActionBar_title_text_color, ContextCompat.getColor(getContext(), R.color.text_primary));

            leftDrawableResId = ta.getResourceId(R.styleable.ImmersiveActionBar_left_drawable, DEFAULT_ATTR);
            rightDrawableResId = ta.getResourceId(R.styleable.ImmersiveActionBar_right_drawable, DEFAULT_ATTR);

            bgColor = ta.getColor(R.styleable.ImmersiveActionBar_bg_color, ContextCompat.getColor(getContext(), R.color.primary));
            bgDrawable = ta.getResourceId(R.styleable.ImmersiveActionBar_bg_drawable, DEFAULT_ATTR);
            // Unlike the one-argument constructor, an XML-built bar shows the underline unless the
            // attribute says false. The TypedArray is recycled once all values are copied out.
            showUnderLine = ta.getBoolean(R.styleable.ImmersiveActionBar_show_under_line, true);
            ta.recycle();
        }

        LayoutInflater.from(getContext()).inflate(R.layout.immersive_action_bar, this);
        tv_Title = (TextView) findViewById(R.id.title);
        btn_Left = (MenuItemText) findViewById(R.id.left_btn);
        btn_Right = (MenuItemText) findViewById(R.id.right_btn);
        btn_Search = (MenuItemText) findViewById(R.id.btn_search);
        initView();
    }

    private void initView() {
        btn_Left.setText(leftText);
        btn_Left.setTextColor(leftTextColor);
        btn_Left.setIcon(leftDrawableResId);

        btn_Right.setText(rightText);
        btn_Right.setTextColor(rightTextColor);
        btn_Right.setIcon(rightDrawableResId);

        tv_Title.setText(titleText);
        tv_Title.setTextColor(titleTextColor);

        // The colour is set first so that a background drawable, when one is given, replaces it.
        // With both attributes set, the drawable wins.
        setBackgroundColor(bgColor);
        if (bgDrawable > 0) {
            setBackgroundResource(bgDrawable);
        }
        // The divider is bound here, so setUnderLine cannot be called before initView has run.
        underLine = findViewById(R.id.divide_line);
        setUnderLine(showUnderLine);
    }

    /**
     * 默认返回则将activit finish
     */
    public void setDisplayHomeAsUp() {
        // Default back action: hides the soft keyboard from the content root, then finishes the
        // activity. With any non-Activity context, the click does nothing.
        setDisplayHomeAsUp(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Context con = getContext();
                if (!(con instanceof Activity)) {
                    return;
                }
                Activity activity = (Activity) con;
                UIHelper.hideInputMethod(activity.findViewById(android.R.id.content));
                activity.finish();
            }
        });
    }

    /**
     * 可以自己设定返回事件
     * @param listener
     */
    public void setDisplayHomeAsUp(OnClickListener listener) {
        // Only the icon and listener change; any left text from the attributes stays.
        MenuItemText menuLeft = btn_Left;
        menuLeft.setIcon(R.drawable.back_arrow_gray);
        menuLeft.setOnClickListener(listener);
    }

    /**
     * 默认返回则将activit finish, 使用白色返回图标
     */
    public void setDisplayHomeAsUpLight() {
        // Same default back action as setDisplayHomeAsUp; only the icon differs.
        setDisplayHomeAsUpLight(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Context con = getContext();
                if (!(con instanceof Activity)) {
                    return;
                }
                Activity activity = (Activity) con;
                UIHelper.hideInputMethod(activity.findViewById(android.R.id.content));
                activity.finish();
            }
        });
    }

    /**
     * 可以自己设定返回事件, 使用白色返回图标
     * @param listener
     */
    public void setDisplayHomeAsUpLight(OnClickListener listener) {
        MenuItemText menuLeft = btn_Left;
        menuLeft.setIcon(R.drawable.icon_abc_back_white);
        menuLeft.setOnClickListener(listener);
    }

    /**
     * 左侧按钮
     * @param resourceText
     * @param listener
     */
    public void setLeftBtn(int resourceText,OnClickListener listener){
        MenuItemText menuLeft = btn_Left;
        // The int overloads pass string resource ids, not raw text, to MenuItemText.
        menuLeft.setText(resourceText);
        menuLeft.setOnClickListener(listener);
    }

    /**
     * 左侧按钮 带图标
     * @param resourceDrawable
     * @param resourceText
     * @param listener
     */
    public void setLeftBtn(int resourceDrawable, int resourceText,OnClickListener listener){
        MenuItemText menuLeft = btn_Left;
        menuLeft.setIcon(resourceDrawable);
        menuLeft.setText(resourceText);
        menuLeft.setOnClickListener(listener);
    }

    /**
     * 右侧按钮
     * @param resourceText
     * @param listener
     */
    public void setRightBtn(String resourceText, OnClickListener listener) {
        // A null text clears the right button to empty. The listener is replaced in both branches.
        if (resourceText == null) {
            btn_Right.setText("");
        } else {
            MenuItemText right = btn_Right;
            right.setText(resourceText);
        }
        btn_Right.setOnClickListener(listener);
    }
    /**
     * 右侧按钮
     * @param resourceText
     * @param listener
     */
    public void setRightBtn(int resourceText,OnClickListener listener) {
        MenuItemText right = btn_Right;
        right.setText(resourceText);
        btn_Right.setOnClickListener(listener);
    }

    public void setRightBtnIcon(int resId, OnClickListener listener) {
        // Relies on setIcon returning the item, so the listener is attached to the same button.
        btn_Right.setIcon(resId).setOnClickListener(listener);
    }

    /**
     * 设置高亮右侧按钮
     * @param resourceTitle
     * @param listener
     */
    public void setHighLightRightBtn(int resourceTitle, OnClickListener listener) {
        // Id 0 is treated as no text and clears the label. The colour is forced to font_green and
        // stays until setRightTextColor changes it.
        if (resourceTitle == 0) {
            btn_Right.setText("");
        } else {
            MenuItemText right = btn_Right;
            right.setText(resourceTitle);
        }
        btn_Right.setTextColor(getResources().getColor(R.color.font_green));
        btn_Right.setOnClickListener(listener);
    }

    /**
     * 置中间标题
     *
     * @param resourceTitle
     */
    public void setTitle(int resourceTitle) {
        tv_Title.setText(resourceTitle);
    }

    /**
     * 置中间标题
     *
     * @param str
     */
    public void setTitle(String str) {
        tv_Title.setText(str);
    }

    /**
     * 设置标题并可点击
     * @param title
     * @param o
     */
    public void setTitleBtn(String title, OnClickListener o) {

        tv_Title.setText(title);
        tv_Title.setOnClickListener(o);
    }
    public void setTitleBtn(int title,int r,OnClickListener o){
        tv_Title.setText(title);
        // The drawable goes on the right of the title; the zeros leave the other three sides
        // empty.
        tv_Title.setCompoundDrawablesWithIntrinsicBounds(0, 0, r, 0);
        tv_Title.setOnClickListener(o);
    }

    public void setTitleBtn(String title,int r, int dimen, OnClickListener o) {
        tv_Title.setText(title);
        tv_Title.setCompoundDrawablesWithIntrinsicBounds(0, 0, r, 0);
        tv_Title.setOnClickListener(o);
        // The padding is in pixels and sets the gap between the title text and its right drawable.
        tv_Title.setCompoundDrawablePadding(dimen);
    }

    /**
     * 右侧显示文字
     * @param str
     */
    public void setRightText(String str) {
        btn_Right.setText(str);
    }

    /**
     * 右侧显示文字
     * @param s
     */
    public void setRightText(int s){
        btn_Right.setText(s);
    }

    public void setRightTextColor(int c) {
        // c is a colour resource id, resolved here. initView, by contrast, receives colour values
        // that are already resolved.
        btn_Right.setTextColor(getContext().getResources().getColor(c));
    }

    public void setTitleTextColor(int c) {
        // Resolves c as a colour resource through the stored context rather than getContext().
        tv_Title.setTextColor(context.getResources().getColor(c));
    }

    public MenuItemText getLeftBtn() {
        return btn_Left;
    }

    public MenuItemText getRightBtn() {
        return btn_Right;
    }

    public TextView getTitleTv() {
        return tv_Title;
    }

    public void setRightBtnAlpha(float alpha) {
        // Alpha is applied only on API 11 and above; on older versions the call has no effect.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
        btn_Right.setAlpha(alpha);
        }
    }

    public void setRightBtnVisible(int visible) {
        btn_Right.setVisibility(visible);
    }

    public void setLeftBtnVisible(int visible) {
        btn_Left.setVisibility(visible);
    }

    /**
     * Shows the search button before attaching its listener; nothing in this class hides it again.
     */
    public void setSearchListener(OnClickListener listener) {
        btn_Search.setVisibility(View.VISIBLE);
        btn_Search.setOnClickListener(listener);
    }

    public MenuItemText getSearchBtn() {
        return btn_Search;
    }

    /**
     * setTitleBar, updateRightBtnText and setTitleBarBtn are aliases of the setters here, with the
     * same names as those in NavigationBarSave.
     */
    public void setTitleBar(String title) {
        this.setTitle(title);
    }

    public void setTitleBar(int titleInt) {
        this.setTitle(titleInt);
    }

    public void updateRightBtnText(String text) {
        this.setRightText(text);
    }

    public void setTitleBarBtn(String textTitle, OnClickListener onClickListener) {
        this.setTitleBtn(textTitle, onClickListener);
    }

    public void setTitleRightIcon(int resId) {
        tv_Title.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void updateRightBtnDrawable(int resId) {
        btn_Right.setIcon(resId);
    }

    public void setUnderLine(boolean showUnderLine) {
        // INVISIBLE rather than GONE, so a hidden divider still takes up its layout space.
        underLine.setVisibility(showUnderLine ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Passing true applies the immersive status bar; passing false returns without any change.
     */
    public void setImmersive(boolean ignoreImmersive){
        if (!ignoreImmersive){ //外部不要求沉浸式则直接返回
            return;
        }
        // Below API 19 nothing happens, and immersiveMode stays 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { //19
            return;
        }
        // Throws ClassCastException if the view was built with a non-Activity context.
        Activity activity = (Activity) context;
        final Window window = activity.getWindow();
        int softInputMode = window.getAttributes().softInputMode;
        //根据软键盘模式决定沉浸方式
        if (immersiveMode == 0){
            // Only an exact match gives FILL_VIEW. ADJUST_RESIZE (0x10) alone, or ADJUST_RESIZE
            // with STATE_HIDDEN (0x10 | 0x02 = 0x12), matches. ADJUST_RESIZE with
            // STATE_ALWAYS_HIDDEN (0x13), or an unspecified mode 0, falls to FULL_SCREEN.
            switch (softInputMode){
                case WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE:
                case WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN:
                    immersiveMode = FILL_VIEW;
                    break;
                default:
                    immersiveMode = FULL_SCREEN;
                    break;
            }
        }
        String modeName = activity.getClass().getSimpleName()+":";
        modeName += immersiveMode == FULL_SCREEN ?
                "透明状态栏使用了全屏模式" : "透明状态栏使用了填充模式";
        KLog.i("mzk",modeName);
        // On API 19 and 20, FILL_VIEW changes nothing, because setStatusBarColor exists only from
        // API 21.
        if (immersiveMode == FILL_VIEW){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  //21
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(bgColor);//设置颜色
            }
        }else if (immersiveMode == FULL_SCREEN){
            //让应用主题内容占用系统状态栏的空间
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  //21
                // The top padding keeps the children below the status bar while the background
                // extends under it.
                setPadding(0, UIHelper.getStatusHeight(context), 0, 0);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // The value replaces the decor view's system UI flags instead of being ORed with
                // them, so any other flags already set there are cleared.
                int ui = SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                window.getDecorView().setSystemUiVisibility(ui);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);//沉浸式透明
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //19
                setPadding(0, UIHelper.getStatusHeight(context), 0, 0);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /**
     * Undoes setImmersive, with no on/off argument. If called first, it picks the mode by the same
     * soft input rule and stores it.
     */
    public void removeImmersive(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { //19
            return;
        }
        Window window = ((Activity)context).getWindow();
        int softInputMode = window.getAttributes().softInputMode;
        //根据软键盘模式决定沉浸方式
        if (immersiveMode == 0){
            switch (softInputMode){
                case WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE:
                case WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN:
                    immersiveMode = FILL_VIEW;
                    break;
                default:
                    immersiveMode = FULL_SCREEN;
                    break;
            }
        }
        if (immersiveMode == FILL_VIEW){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  //21
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(bgColor);//设置颜色
            }
        }else if (immersiveMode == FULL_SCREEN){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  //21
                setPadding(0, 0, 0, 0);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // The mask clears only the two layout flags that setImmersive set, keeping any
                // other system UI flags. For example, a light status bar flag survives.
                int layoutFlagsMask = ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN & ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                int ui = window.getDecorView().getSystemUiVisibility() & layoutFlagsMask;
                window.getDecorView().setSystemUiVisibility(ui);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // In FULL_SCREEN mode the bar colour is restored to nav_bar_bg, while FILL_VIEW
                // restores bgColor.
                window.setStatusBarColor(ContextCompat.getColor(context,R.color.nav_bar_bg));//恢复导航栏颜色
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //19
                setPadding(0, 0, 0, 0);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }


    }

}
