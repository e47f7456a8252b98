package com.alrelin.ui.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.act.alliance.AllianceActDateFragment;
import com.alrelin.ui.act.alliance.AllianceActPublishActivity;
import com.alrelin.ui.location.ActPublishPositionActivity;
import com.alrelin.utils.AndroidForJs;
import com.alrelin.widget.picker.NumberPicker;
import com.kennyc.view.MultiStateView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import static com.alrelin.ui.act.ActSteps.count;
import static com.alrelin.ui.act.ActSteps.deliver;
import static com.alrelin.ui.act.ActSteps.forResult;
import static com.alrelin.Host.last;
import static com.alrelin.ui.act.ActSteps.next;
import static com.alrelin.ui.act.ActSteps.popup;
import static com.alrelin.ui.act.ActSteps.text;
import static com.alrelin.ui.act.ActSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: publish an activity from the club tab's publish entry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ActSteps.CityGeocoder.class)
public class ActPublishTest {

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Test
    public void aFilledFormPublishesTheActivity() throws Exception {
        Host.answer("upload/ba/image/activity", "{\"status\":1,\"url\":\"http://127.0.0.1/img/cover\"}");
        Host.answer("ba/activity/create", "{\"status\":1,\"activityId\":601,\"share\":null,\"detailUrl\":\"http://127.0.0.1/act/601\"}");
        Activity publish = openForm();
        fill(publish);

        Host.click(publish.findViewById(R.id.location));
        Activity position = forResult(publish);
        assertEquals(ActPublishPositionActivity.class, position.getClass());
        View map = position.findViewById(R.id.amapView);
        tap(map, map.getWidth() / 2f, map.getHeight() / 2f);
        ListView places = position.findViewById(R.id.listview);
        Host.waitFor("places", () -> places.getAdapter().getCount() > 0);
        Host.click(position.findViewById(R.id.group_create_position_enter_btn));
        deliver(publish, position);
        assertTrue(text(publish, R.id.location).contains("1 Lake Road"));

        Host.click(publish.findViewById(R.id.btn_publish));
        Host.waitFor("create", () -> last("/ba/activity/create") != null);
        Host.settle();
        RecordedRequest create = last("/ba/activity/create");
        assertEquals("Morning run", create.fields.get("title"));
        assertTrue(create.fields.get("content").contains("Meet at the gate"));
        assertEquals("http://127.0.0.1/img/cover_30x20.jpeg", create.fields.get("cover"));
        assertEquals("1", create.fields.get("need_to_pay"));
        assertEquals("0", create.fields.get("isBuyInsurance"));
        assertEquals("0", create.fields.get("data_type"));
        assertTrue(Long.parseLong(create.fields.get("end")) > Long.parseLong(create.fields.get("begin")));
        assertTrue(Integer.parseInt(create.fields.get("lat")) > 0);
        assertTrue(create.fields.get("address").contains("1 Lake Road"));
        assertEquals("[{\"field_name\":\"Name\"},{\"field_name\":\"Mobile\"}]", create.fields.get("fields"));
        assertEquals(1, last("/upload/ba/image/activity").files.size());

        Host.waitFor("published", publish::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActPublishSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(publish.isFinishing());
    }

    @Test
    public void aTemplateFromTheDraftsFillsTheForm() throws Exception {
        Host.answer("ba/activity/model/list", "{\"status\":1,\"more\":0,\"activities\":[{\"activityID\":602,\"title\":\"Saved hike\"}]}");
        Host.answer("ba/activity/detail", "{\"status\":1,\"activity\":{\"activityID\":602,\"title\":\"Saved hike\",\"address\":\"North hill\","
                + "\"begin\":1798016400000,\"end\":1798048800000,\"needToPay\":1,\"cost\":0,\"isBuyInsurance\":0,\"actType\":3,"
                + "\"content\":[{\"type\":1,\"value\":\"Bring water\"}],"
                + "\"applyFields\":[{\"fieldName\":\"Name\"}],\"applyUsers\":[],\"likeUsers\":[],\"user\":{\"userID\":10001}}}");
        Activity publish = openForm();
        Host.click(publish.findViewById(R.id.right_btn));
        Activity drafts = forResult(publish);
        assertEquals(ActDraftActivity.class, drafts.getClass());
        Host.waitFor("draft row", () -> drafts.findViewById(R.id.template_reload) != null && drafts.findViewById(R.id.template_reload).isShown());
        assertTrue(Host.server().http.getRequests().stream().anyMatch(r -> r.path.equals("/ba/activity/model/list") && "1".equals(r.query.get("data_type"))));
        Host.click(drafts.findViewById(R.id.template_reload));
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        Host.waitFor("template", () -> drafts.isFinishing());
        assertEquals("602", last("/ba/activity/detail").fields.get("activity_id"));
        deliver(publish, drafts);

        assertEquals("Saved hike", text(publish, R.id.subject));
        assertEquals("North hill", text(publish, R.id.location));
        assertTrue(text(publish, R.id.text).contains("Bring water"));
    }

    @Test
    public void anIncompleteFormNamesWhatIsMissingAndSendsNothing() throws Exception {
        int before = count("/ba/activity/create");
        Activity publish = openForm();
        Host.click(publish.findViewById(R.id.btn_publish));
        assertEquals(publish.getString(R.string.act_name_not_null_tip), toast());
        ((EditText) publish.findViewById(R.id.subject)).setText("Morning run");
        Host.click(publish.findViewById(R.id.btn_publish));
        assertEquals(publish.getString(R.string.act_content_not_null_tip), toast());
        ((EditText) publish.findViewById(R.id.text)).setText("Meet at the gate");
        Host.click(publish.findViewById(R.id.btn_publish));
        assertEquals(publish.getString(R.string.please_upload_act_cover), toast());
        pickCover(publish);
        Host.click(publish.findViewById(R.id.btn_publish));
        assertEquals(publish.getString(R.string.act_start_time_not_null), toast());
        Host.settle();
        assertEquals(before, count("/ba/activity/create"));
    }

    @Test
    public void aPublishTheServerRefusesShowsItsReasonAndKeepsTheForm() throws Exception {
        Host.answer("upload/ba/image/activity", "{\"status\":1,\"url\":\"http://127.0.0.1/img/cover\"}");
        Host.answer("ba/activity/create", "{\"status\":0,\"code\":600,\"msg\":\"Too many activities today\"}");
        int before = count("/ba/activity/create");
        Activity publish = openForm();
        fill(publish);
        Host.click(publish.findViewById(R.id.btn_publish));
        next("/ba/activity/create", before);
        Host.waitFor("reason", () -> "Too many activities today".equals(toast()));
        assertFalse(publish.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void onlyAClubManagerMayChooseAClubType() throws Exception {
        Activity publish = openForm();
        assertEquals(publish.getString(R.string.person_act), text(publish, R.id.tv_act_type));
        Host.click(publish.findViewById(R.id.act_type_layout));
        Activity types = forResult(publish);
        Host.click(types.findViewById(R.id.rl_club_open));
        assertFalse(types.isFinishing());
        types.finish();

        Host.answer("ba/activity/create/check", "{\"status\":1,\"check\":{\"isClubManager\":1}}");
        Activity managers = Host.launch(ActPublishActivity.class, publish.getIntent());
        Host.waitFor("club default", () -> managers.getString(R.string.club_open_act).equals(text(managers, R.id.tv_act_type)));
        Host.click(managers.findViewById(R.id.act_type_layout));
        Activity clubTypes = forResult(managers);
        Host.click(clubTypes.findViewById(R.id.rl_club_only));
        int payees = count("/ba/activity/payee_president");
        deliver(managers, clubTypes);
        assertEquals(managers.getString(R.string.club_only_act), text(managers, R.id.tv_act_type));
        // the new type's payee is asked for; the stand-in has none, which the form reports
        next("/ba/activity/payee_president", payees);
        Host.waitFor("payee answer", () -> toast() != null && toast().contains("payee_president"));
    }

    @Test
    public void theAllianceLinePageOpensItsPublishFormWhichAsksForTheDateFirst() throws Exception {
        Host.answer("ba/activity/line/schedule", "{\"status\":1,\"result\":[{\"date\":\"2026-12-26\",\"selfActivity\":0}]}");
        Host.answer("ba/activity/detail", "{\"status\":1,\"activity\":{\"activityID\":77,\"begin\":1798016400000}}");
        Activity detail = ActSignUpTest.openDetail();
        WebView web = detail.findViewById(R.id.webView);
        AndroidForJs page = (AndroidForJs) shadowOf(web).getJavascriptInterface("iwejuba");
        int schedules = count("/ba/activity/line/schedule");
        page.publicActLine("{\"id\":77,\"lineCount\":3}");
        Host.settle();
        Activity alliance = Host.follow();
        assertEquals(AllianceActPublishActivity.class, alliance.getClass());
        assertEquals("77", next("/ba/activity/line/schedule", schedules).query.get("line_id"));
        MultiStateView state = alliance.findViewById(R.id.multistate);
        Host.waitFor("schedule", () -> state.getViewState() == MultiStateView.VIEW_STATE_CONTENT);

        Host.click(alliance.findViewById(R.id.btn_publish));
        assertEquals("请选择出行日期", toast());
        Host.click(alliance.findViewById(R.id.btn_date));
        assertTrue(((AppCompatActivity) alliance).getSupportFragmentManager().findFragmentById(R.id.content) instanceof AllianceActDateFragment);
    }

    @Test
    public void theAllianceGatherTimePickerOpensAnHourBeforeTheStart() throws Exception {
        Host.answer("ba/activity/line/schedule", "{\"status\":1,\"result\":[{\"date\":\"2026-12-26\",\"selfActivity\":0}]}");
        Host.answer("ba/activity/detail", "{\"status\":1,\"activity\":{\"activityID\":77,\"begin\":1798016400000}}");
        Activity detail = ActSignUpTest.openDetail();
        AndroidForJs page = (AndroidForJs) shadowOf((WebView) detail.findViewById(R.id.webView)).getJavascriptInterface("iwejuba");
        page.publicActLine("{\"id\":77,\"lineCount\":3}");
        Host.settle();
        Activity alliance = Host.follow();
        MultiStateView state = alliance.findViewById(R.id.multistate);
        Host.waitFor("schedule", () -> state.getViewState() == MultiStateView.VIEW_STATE_CONTENT);

        Host.click(alliance.findViewById(R.id.btn_gather));
        Host.click(alliance.findViewById(R.id.text_time));
        Calendar gather = Calendar.getInstance();
        gather.setTimeInMillis(1798016400000L - 3600_000L);
        assertEquals(gather.get(Calendar.HOUR_OF_DAY), ((NumberPicker) popup().getContentView().findViewById(R.id.date_hour)).getValue());
    }

    /** Types title and content, picks a cover, the default times, free cost and no insurance. */
    static void fill(Activity publish) throws IOException {
        ((EditText) publish.findViewById(R.id.subject)).setText("Morning run");
        ((EditText) publish.findViewById(R.id.text)).setText("Meet at the gate");
        pickCover(publish);

        Host.click(publish.findViewById(R.id.startLayout));
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        Host.click(publish.findViewById(R.id.endLayout));
        Host.click(popup().getContentView().findViewById(R.id.btn_done));

        Host.click(publish.findViewById(R.id.rl_cost_item));
        Activity cost = forResult(publish);
        Host.click(cost.findViewById(R.id.rl_free));
        cost.onBackPressed();
        deliver(publish, cost);

        Host.click(publish.findViewById(R.id.rl_insurance_item));
        Activity insurance = forResult(publish);
        Host.click(insurance.findViewById(R.id.choice_noneed));
        insurance.onBackPressed();
        deliver(publish, insurance);
    }

    /** From the start, the club tab's publish entry. */
    static Activity openForm() throws Exception {
        Host.answer("ba/activity/create/check", "{\"status\":1,\"check\":{\"isClubManager\":0}}");
        Activity main = Host.startLoggedIn();
        Host.click(main.findViewById(R.id.btn_publish));
        Activity publish = Host.follow();
        assertEquals(ActPublishActivity.class, publish.getClass());
        return publish;
    }

    /** Picks a 30x20 cover in the image selector the form opens. */
    static void pickCover(Activity publish) throws IOException {
        Host.click(publish.findViewById(R.id.rl_actPic));
        ShadowActivity.IntentForResult picker = shadowOf(publish).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(publish).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        Host.settle();
    }

    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.settle();
    }
}
