package com.alrelin.ui.sign;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.act.manager.ActInfoManagerActivity;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import static com.alrelin.ui.act.manager.ActManagerSteps.awaitRequest;
import static com.alrelin.ui.act.manager.ActManagerSteps.openActManager;
import static com.alrelin.ui.act.manager.ActManagerSteps.popup;
import static com.alrelin.Host.requests;
import static com.alrelin.ui.act.manager.ActManagerSteps.row;
import static com.alrelin.ui.act.manager.ActManagerSteps.shown;
import static com.alrelin.ui.act.manager.ActManagerSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 17: create an activity survey, answer a survey and see a survey's statistics. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SurveyTest {

    private static final String DETAIL = "{\"status\":1,\"survey\":{\"surveyID\":91,\"title\":\"Next route\",\"type\":2,"
            + "\"activity\":{\"activityID\":31,\"title\":\"Morning run\"},\"isProcessing\":1,"
            + "\"questions\":[{\"questionID\":401,\"title\":\"Which lake?\",\"options\":[\"West\",\"East\"]}],\"stat\":{\"choice\":%s}}}";

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void clear() throws IOException {
        Host.server().http.clearRequests();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void managerCreatesAnActivitySurveyForItsMembers() throws Exception {
        Host.answer("ba/activity/survey/list", "{\"status\":1,\"surveys\":[]}");
        Host.answer("ba/activity/survey/question/create", "{\"status\":1,\"question\":{\"questionID\":401,\"userID\":10001,"
                + "\"title\":\"Which lake?\",\"options\":[\"West\",\"East\"]}}");
        Host.answer("ba/activity/admin/apply/list_all", "{\"status\":1,\"more\":0,\"canSendSms\":1,\"groups\":[],\"applys\":["
                + "{\"applyID\":71,\"applyStatus\":1,\"user\":{\"userID\":20002,\"nick\":\"Ann\"}},"
                + "{\"applyID\":72,\"applyStatus\":1,\"user\":{\"userID\":20003,\"nick\":\"Ben\"}}]}");
        Host.answer("ba/activity/survey/create", "{\"status\":1,\"survey\":{\"surveryID\":91,\"title\":\"Next route\",\"type\":2,"
                + "\"activity\":{\"activityID\":31,\"title\":\"Morning run\"},\"questions\":[]},\"groups\":[]}");
        ActInfoManagerActivity manager = openActManager();
        Host.click(manager.findViewById(R.id.btn_message_collect));
        Activity surveys = Host.follow();
        assertEquals("31", awaitRequest("/ba/activity/survey/list").query.get("activity_id"));
        Host.waitFor("create entry", () -> surveys.findViewById(R.id.btn_add_collect_info).hasOnClickListeners());
        Host.click(surveys.findViewById(R.id.btn_add_collect_info));
        Activity create = Host.follow();

        Host.click(create.findViewById(R.id.tv_add_question));
        Activity question = Host.follow();
        type(question, R.id.et_question_title, "Which lake?");
        Host.click(question.findViewById(R.id.rl_expandhx));
        type(question, R.id.et_item1, "West");
        type(question, R.id.et_item2, "East");
        Host.click(question.findViewById(R.id.btn_save));
        RecordedRequest saved = awaitRequest("/ba/activity/survey/question/create");
        assertEquals("Which lake?", saved.fields.get("title"));
        assertEquals("West-superclub-East", saved.fields.get("options"));
        Host.waitFor("question saved", question::isFinishing);
        Host.result(create, question);
        assertNotNull(shown(create, "Which lake?"));

        type(create, R.id.et_survey_title, "Next route");
        Host.click(create.findViewById(R.id.btn_select_target));
        Activity select = Host.follow();
        Host.waitFor("members", () -> shown(select, "Ben") != null);
        assertEquals("1", awaitRequest("/ba/activity/admin/apply/list_all").query.get("type"));
        Host.click(select.findViewById(R.id.right_btn));
        RecordedRequest created = awaitRequest("/ba/activity/survey/create");
        assertEquals("Next route", created.fields.get("title"));
        assertEquals("401", created.fields.get("questions"));
        assertEquals("20002,20003", created.fields.get("users"));
        assertEquals("2", created.fields.get("type"));
        assertEquals("31", created.fields.get("activity_id"));
        Host.waitFor("created", () -> select.getString(R.string.create_success).equals(toast()));
        Activity back = Host.follow();
        assertEquals(ActSurveyActivity.class, back.getClass());
        assertEquals(31, back.getIntent().getLongExtra("actId", 0));
    }

    @Test
    public void surveyWithoutTitleOrQuestionsIsRefused() throws Exception {
        Host.answer("ba/activity/survey/list", "{\"status\":1,\"surveys\":[]}");
        ActInfoManagerActivity manager = openActManager();
        Host.click(manager.findViewById(R.id.btn_message_collect));
        Activity surveys = Host.follow();
        Host.waitFor("create entry", () -> surveys.findViewById(R.id.btn_add_collect_info).hasOnClickListeners());
        Host.click(surveys.findViewById(R.id.btn_add_collect_info));
        Activity create = Host.follow();
        type(create, R.id.et_survey_title, "Next route");
        Host.click(create.findViewById(R.id.btn_select_target));
        assertEquals(create.getString(R.string.can_not_create_survey_tips), toast());

        Host.click(create.findViewById(R.id.tv_add_question));
        Activity question = Host.follow();
        type(question, R.id.et_question_title, "Which lake?");
        Host.click(question.findViewById(R.id.rl_expandhx));
        type(question, R.id.et_item1, "West");
        Host.click(question.findViewById(R.id.btn_save));
        type(question, R.id.et_item2, "West");
        Host.click(question.findViewById(R.id.btn_save));
        assertEquals(question.getString(R.string.please_do_not_input_same_item), toast());
        assertTrue(requests("/ba/activity/survey/question/create").isEmpty());
    }

    @Test
    public void aRefusedSurveyListEndsItsRefresh() throws Exception {
        Host.answer("ba/activity/survey/list", "{\"status\":0,\"code\":500,\"msg\":\"busy\"}");
        ActInfoManagerActivity manager = openActManager();
        Host.click(manager.findViewById(R.id.btn_message_collect));
        Activity surveys = Host.follow();
        awaitRequest("/ba/activity/survey/list");
        PullToRefreshListView list = surveys.findViewById(R.id.lv_collect_info);
        Host.waitFor("the refresh ended", () -> !list.isRefreshing());
    }

    /**
     * The club tab's survey entry, then survey 91 in its list (titled by the viewer's role, as the
     * list of an earlier visit shows first from the cache).
     */
    private static Activity openSurveyFromClubTab(int isManager) throws Exception {
        String title = isManager == 1 ? "Route survey" : "Next route";
        Host.answer("ba/club/home/list", "{\"status\":1,\"clubs\":[{\"clubID\":7,\"title\":\"Hikers\",\"roleType\":1}]}");
        Host.answer("ba/activity/survey/index/list", "{\"status\":1,\"more\":0,\"surveys\":[{\"surveyID\":91,\"title\":\"" + title + "\","
                + "\"type\":2,\"activity\":{\"activityID\":31,\"title\":\"Morning run\"},\"isProcessing\":1,\"isManager\":" + isManager
                + ",\"createTime\":1700000000000}]}");
        Activity main = Host.startLoggedIn();
        Host.waitFor("survey entry", () -> main.findViewById(R.id.btn_survey).isShown());
        Host.click(main.findViewById(R.id.btn_survey));
        Activity list = Host.follow();
        Host.waitFor("surveys", () -> shown(list, title) != null);
        Host.click(row(shown(list, title)));
        return Host.follow();
    }

    @Test
    public void memberAnswersASurveyAndThenSeesItAnswered() throws Exception {
        Host.answer("ba/activity/survey/detail", String.format(DETAIL, "[]"));
        Host.answer("ba/activity/survey/submit", "{\"status\":1}");
        Activity answer = openSurveyFromClubTab(0);
        assertEquals(ResponseSurveyActivity.class, answer.getClass());
        Host.waitFor("question", () -> shown(answer, "Which lake?") != null);
        assertEquals("91", awaitRequest("/ba/activity/survey/detail").query.get("survey_id"));

        Host.click(answer.findViewById(R.id.btn_submit));
        assertEquals(answer.getString(R.string.have_question_not_answer), toast());

        Host.click(shown(answer, "East"));
        Host.click(answer.findViewById(R.id.btn_submit));
        Host.answer("ba/activity/survey/detail", String.format(DETAIL, "[\"East\"]"));
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        RecordedRequest submit = awaitRequest("/ba/activity/survey/submit");
        assertEquals("91", submit.query.get("survey_id"));
        assertEquals("East", submit.fields.get("choices"));
        Host.waitFor("answered", () -> answer.findViewById(R.id.btn_submit).getVisibility() == View.GONE);
        assertNotNull(shown(answer, answer.getString(R.string.survey_has_submit_tips)));
    }

    @Test
    public void managerSeesTheStatisticsAndFinishesTheSurvey() throws Exception {
        Host.answer("ba/activity/survey/stat", "{\"status\":1,\"refreshInterval\":60000,\"survey\":{\"surveryID\":91,\"title\":\"Next route\","
                + "\"surveyCount\":2,\"isProcessing\":1,\"type\":2,\"activity\":{\"activityID\":31,\"title\":\"Morning run\"},"
                + "\"questions\":[{\"questionID\":401,\"title\":\"Which lake?\",\"options\":[{\"optionName\":\"West\",\"count\":0},"
                + "{\"optionName\":\"East\",\"count\":1}]}]},\"groups\":[{\"groupName\":\"Answered\",\"count\":1,\"users\":[{\"user\":{\"userID\":20002,"
                + "\"nick\":\"Ann\"},\"choice\":[\"East\"]}]},{\"groupName\":\"Not answered\",\"count\":1,\"users\":[{\"user\":{\"userID\":20003,\"nick\":\"Ben\"},\"choice\":[]}]}]}");
        Host.answer("ba/activity/survey/finish", "{\"status\":1}");
        Activity stats = openSurveyFromClubTab(1);
        assertEquals(SurveyStatActivity.class, stats.getClass());
        Host.waitFor("statistics", () -> shown(stats, "Next route") != null);
        String count = stats.getString(R.string.man_count);
        assertNotNull(shown(stats, "Answered" + String.format(count, 1)));
        assertNotNull(shown(stats, "Not answered" + String.format(count, 1)));
        assertEquals("91", awaitRequest("/ba/activity/survey/stat").query.get("survey_id"));

        Host.click(stats.findViewById(R.id.right_btn));
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        assertEquals("91", awaitRequest("/ba/activity/survey/finish").query.get("survey_id"));
        Host.waitFor("finished", () -> stats.getString(R.string.opera_success).equals(toast()));
    }

    @Test
    public void finishIsOfferedOnlyOnceTheStatisticsHaveCome() throws Exception {
        Host.answer("ba/activity/survey/stat", "{\"status\":0,\"code\":500,\"msg\":\"busy\"}");
        Activity stats = openSurveyFromClubTab(1);
        TextView finish = stats.findViewById(R.id.right_btn);
        Host.waitFor("finish button", () -> stats.getString(R.string.finished).contentEquals(finish.getText()));
        Host.click(finish);
        assertTrue(popup() == null || !popup().isShowing());
        assertTrue(!stats.isFinishing());
    }
}
