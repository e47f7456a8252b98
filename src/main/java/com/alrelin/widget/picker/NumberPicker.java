package com.alrelin.widget.picker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;

import java.util.Locale;

/**
 * Number picker built from layout number_picker: an increment button, an editable value and a
 * decrement button. Values run from minValue to maxValue and wrap around at both ends. Holding a
 * button keeps stepping. setValue does not notify; steps and typed values do.
 */
public class NumberPicker extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public interface Formatter {
        String format(int value);
    }

    /**
     * Shows 0..9 as "00".."09".
     */
    public static final Formatter TWO_DIGIT_FORMATTER = new Formatter() {
        @Override
        public String format(int value) {
            return String.format(Locale.US, "%02d", value);
        }
    };

    private static final long REPEAT_DELAY = 150;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageButton incrementButton;
    private final ImageButton decrementButton;
    private final CustomEditText input;

    private int minValue = 0;
    private int maxValue = 0;
    private int value = 0;
    private String[] displayedValues;
    private Formatter formatter;
    private OnValueChangeListener onValueChangeListener;

    private boolean repeatIncrement;
    private final Runnable repeater = new Runnable() {
        @Override
        public void run() {
            changeValueBy(repeatIncrement ? 1 : -1);
            handler.postDelayed(this, REPEAT_DELAY);
        }
    };

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.number_picker, this, true);
        incrementButton = (ImageButton) findViewById(R.id.increment);
        decrementButton = (ImageButton) findViewById(R.id.decrement);
        input = (CustomEditText) findViewById(R.id.numberpicker_input);

        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                input.clearFocus();
                changeValueBy(v == incrementButton ? 1 : -1);
            }
        };
        OnLongClickListener longClick = new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                input.clearFocus();
                repeatIncrement = v == incrementButton;
                handler.post(repeater);
                return true;
            }
        };
        OnTouchListener stopRepeat = new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    handler.removeCallbacks(repeater);
                }
                return false;
            }
        };
        incrementButton.setOnClickListener(click);
        incrementButton.setOnLongClickListener(longClick);
        incrementButton.setOnTouchListener(stopRepeat);
        decrementButton.setOnClickListener(click);
        decrementButton.setOnLongClickListener(longClick);
        decrementButton.setOnTouchListener(stopRepeat);

        input.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    validateInput();
                }
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validateInput();
                    input.clearFocus();
                }
                return false;
            }
        });
        updateInputType();
        updateView();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        onValueChangeListener = listener;
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        updateView();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        if (value < minValue) {
            value = minValue;
        }
        updateView();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (minValue > maxValue) {
            minValue = maxValue;
        }
        if (value > maxValue) {
            value = maxValue;
        }
        updateView();
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * Texts shown in place of the numbers: index 0 stands for minValue.
     */
    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        updateInputType();
        updateView();
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public void setValue(int value) {
        this.value = Math.max(minValue, Math.min(maxValue, value));
        updateView();
    }

    public int getValue() {
        return value;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        incrementButton.setEnabled(enabled);
        decrementButton.setEnabled(enabled);
        input.setEnabled(enabled);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(repeater);
    }

    private void changeValueBy(int delta) {
        int newValue = value + delta;
        if (newValue > maxValue) {
            newValue = minValue;
        } else if (newValue < minValue) {
            newValue = maxValue;
        }
        changeCurrent(newValue);
    }

    private void changeCurrent(int newValue) {
        int old = value;
        value = newValue;
        updateView();
        if (old != newValue && onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, old, newValue);
        }
    }

    private void validateInput() {
        String text = input.getText().toString().trim();
        int parsed = parse(text);
        if (parsed >= minValue && parsed <= maxValue) {
            changeCurrent(parsed);
        }
        updateView();
    }

    private int parse(String text) {
        if (displayedValues != null) {
            for (int i = 0; i < displayedValues.length; i++) {
                if (displayedValues[i].equalsIgnoreCase(text)) {
                    return minValue + i;
                }
            }
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }

    private String formatValue(int v) {
        if (displayedValues != null && v - minValue >= 0 && v - minValue < displayedValues.length) {
            return displayedValues[v - minValue];
        }
        return formatter != null ? formatter.format(v) : String.valueOf(v);
    }

    private void updateInputType() {
        input.setRawInputType(displayedValues == null ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
    }

    private void updateView() {
        input.setText(formatValue(value));
        input.setSelection(input.getText().length());
    }

    /**
     * The value field of number_picker: finishes editing on the IME's done action.
     */
    public static class CustomEditText extends EditText {

        public CustomEditText(Context context) {
            super(context);
        }

        public CustomEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
            setImeOptions(EditorInfo.IME_ACTION_DONE);
            setSingleLine(true);
        }
    }
}
