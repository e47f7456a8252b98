/*
 * Lets the user pick one of three insurance options for an activity and returns the choice to the
 * caller. Bundler.inject fills insuranceType from the launch extras under "insurance_type" before
 * the radio group is set up. The group's listener draws a check mark beside whichever button is
 * selected. save() turns the checked button back into 0, 1 or 2 and sets it as an OK result under
 * "insurance". Both the back key and the title bar's up button call save() before leaving, so the
 * caller gets a result on either path.
 */
package com.alrelin.ui.act;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrelin.R;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.databinding.ActivityActInsuranceTypeBinding;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

public class ActInsuranceTypeActivity extends WJBaseActivity  {
    /**
     * Selected option code: 0 none, 1 self, 2 unified, matching the three radio ids; stays 1 when
     * the launch extras carry no "insurance_type".
     */
    int insuranceType = 1;
    ImmersiveActionBar immersiveActionBar;
    TextView textDesc;
    RadioGroup insuranceGroup;
    RadioButton choiceNoNeed;
    RadioButton choiceSelf;
    RadioButton choiceUnify;

    private ActivityActInsuranceTypeBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityActInsuranceTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        immersiveActionBar = binding.immersiveActionBar;
        textDesc = binding.textDesc;
        insuranceGroup = binding.insuranceGroup;
        choiceNoNeed = binding.choiceNoneed;
        choiceSelf = binding.choiceSelf;
        choiceUnify = binding.choiceUnify;
        textDesc.setOnClickListener(v->UIHelper.startWebBrowser(ActInsuranceTypeActivity.this,
                "https://im.club.example/resource/pages/informationdetail.html?id=100016696&ts=1502357506459"));
        // Must run before the switch below, which reads insuranceType to choose the initial
        // button.
        Bundler.inject(this);

        immersiveActionBar.setTitle("活动保险");
        immersiveActionBar.setDisplayHomeAsUp(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                save();
                finish();
            }
        });

        checkViews.add(choiceNoNeed);
        checkViews.add(choiceSelf);
        checkViews.add(choiceUnify);
        checkDrawable = ImageUtils.getDrawable(this, R.drawable.duigou);

        // Registered before insuranceGroup.check so the initial selection also gets the check
        // mark; checkViews and checkDrawable must already be filled at that point.
        insuranceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for(RadioButton radioButton : checkViews){
                    if(radioButton.getId() == checkedId){
                        radioButton.setCompoundDrawablesWithIntrinsicBounds(null,null,checkDrawable,null);
                    }else {
                        radioButton.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                    }
                }
            }
        });

        // A value of -1 is treated as unset and mapped to the self option.
        if(insuranceType == -1){
            insuranceType = 1;
        }

        // Starts at choice_self so a code other than 0, 1 or 2 still selects a button; for example
        // 5 selects self.
        int checkId = R.id.choice_self;
        switch (insuranceType) {
            case 0:
                checkId = R.id.choice_noneed;
                break;
            case 1:
                checkId = R.id.choice_self;
                break;
            case 2:
                checkId = R.id.choice_unify;
                break;
        }
        insuranceGroup.check(checkId);

        String desc = getString(R.string.msg_act_insurance_setting);
        int spanColor = ContextCompat.getColor(this, R.color.text_link);
        SpannableStringBuilder builder = new SpannableStringBuilder(desc);
        ForegroundColorSpan linkSpan = new ForegroundColorSpan(spanColor);
        // Colors only the final four characters of the description in the link color, so the
        // string resource needs at least four characters; tapping anywhere on the TextView opens
        // the web page.
        builder.setSpan(linkSpan, builder.length() - 4, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textDesc.setText(builder);
    }

    private Drawable checkDrawable;

    private List<RadioButton> checkViews = new ArrayList();

    @Override
    public void onBackPressed() {
        save();
        super.onBackPressed();
    }

    /**
     * Maps the checked id back to a code; with nothing checked getCheckedRadioButtonId returns -1,
     * no case matches and 0 is sent. This only sets the result, so callers must still finish the
     * activity.
     */
    private void save() {
        Intent intent = new Intent();
        int insurance = 0;
        int checkId = insuranceGroup.getCheckedRadioButtonId();
        switch (checkId) {
            case R.id.choice_noneed:
                insurance = 0;
                break;
            case R.id.choice_self:
                insurance = 1;
                break;
            case R.id.choice_unify:
                insurance = 2;
                break;
        }
        intent.putExtra("insurance", insurance);
        setResult(RESULT_OK, intent);
    }
}
