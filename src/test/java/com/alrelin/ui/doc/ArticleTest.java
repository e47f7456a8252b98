package com.alrelin.ui.doc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.standin.StandIn;
import com.alrelin.ui.act.ActBrowseTest;
import com.alrelin.ui.infomation.InformationTest;
import com.alrelin.ui.settings.OutSideWarningActivity;
import com.alrelin.widget.act.ActRichTextItemRender;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    private static StandIn server;
    private static int mark;

    @BeforeClass
    public static void server() throws IOException {
        server = Host.server();
    }

    @Before
    public void mark() {
        mark = server.http.getRequests().size();
    }

    @Test
    public void contributionToTheNewsNeedsAClubAndIsPublishedWithIt() throws Exception {
        Activity news = InformationTest.openNews();
        Host.answer("ba/artical/club/list", "{\"status\":1,\"more\":0,\"start\":1,\"clubs\":["
                + "{\"clubID\":301,\"title\":\"River Runners\"}]}");
        Host.answer("ba/artical/create", "{\"status\":1,\"articalID\":950,\"articalUrl\":\"http://web.example/a/950\"}");

        Host.click(news.findViewById(R.id.right_btn));
        Activity publish = Host.follow();
        assertEquals(PublishArticleActivity.class, publish.getClass());
        ((EditText) publish.findViewById(R.id.et_title)).setText("Race report");
        ((ActRichTextItemRender) publish.findViewById(R.id.textRender)).getEditor().setText("We ran 42 km along the river.");

        // a contribution names the club it comes from
        Host.click(publish.findViewById(R.id.btn_article_publish));
        assertEquals(publish.getString(R.string.article_from_tips), toast());
        assertEquals(null, Host.last("/ba/artical/create", mark));

        Host.click(publish.findViewById(R.id.rl_article_contributer));
        Activity clubs = Host.follow();
        assertEquals(BindingClubActivity.class, clubs.getClass());
        ListView list = clubs.findViewById(R.id.lvRefresh);
        Host.waitFor("the clubs", () -> row(list, "River Runners") != null);
        tap(list, row(list, "River Runners"));
        Host.result(publish, clubs);
        assertEquals("River Runners", ((TextView) publish.findViewById(R.id.tv_article_contributer)).getText().toString());

        Host.click(publish.findViewById(R.id.btn_article_publish));
        RecordedRequest created = request("/ba/artical/create");
        assertEquals("Race report", created.fields.get("title"));
        assertEquals("301", created.fields.get("club_id"));
        assertEquals("1", created.fields.get("contribute_id"));
        assertTrue(created.fields.get("content").contains("We ran 42 km along the river."));
        Host.waitFor("the publish screen to close", publish::isFinishing);
        Activity article = Host.follow();
        assertEquals(ArticlePublishSuccessActivity.class, article.getClass());
        assertEquals(950, article.getIntent().getLongExtra("article_id", 0));
    }

    @Test
    public void aPreviewRefusedForWantOfATitleLeavesTheNextTapAPublish() throws Exception {
        Host.answer("ba/artical/list", "{\"status\":1,\"more\":0,\"start\":0,\"articals\":[]}");
        // refused, so that no "my articles" screen left by an earlier case reloads
        Host.answer("ba/artical/create", "{\"status\":0,\"msg\":\"busy\"}");
        Activity main = Host.startLoggedIn();
        Host.click(((SmartTabLayout) main.findViewById(R.id.tabLayout)).getTabAt(4));
        Host.click(main.findViewById(R.id.btn_artical));
        Activity mine = Host.follow();
        Host.waitFor("the empty list", () -> mine.findViewById(R.id.btn_write_article).isShown());
        Host.click(mine.findViewById(R.id.btn_write_article));
        Activity publish = Host.follow();
        assertEquals(PublishArticleActivity.class, publish.getClass());

        Host.click(publish.findViewById(R.id.tv_act_publish_preview));
        assertTrue(ShadowToast.showedCustomToast(publish.getString(R.string.article_name_not_null_tip), R.id.toast_msg));

        ((EditText) publish.findViewById(R.id.et_title)).setText("Race report");
        ((ActRichTextItemRender) publish.findViewById(R.id.textRender)).getEditor().setText("We ran 42 km along the river.");
        Host.click(publish.findViewById(R.id.btn_article_publish));
        assertEquals("Race report", request("/ba/artical/create").fields.get("title"));
    }

    @Test
    public void myArticlesAreListedOpenedAndTheChosenDeleted() throws Exception {
        Host.answer("ba/artical/list", "{\"status\":1,\"more\":0,\"start\":2,\"articals\":["
                + "{\"articalID\":951,\"title\":\"Race report\",\"status\":1,\"canEdit\":1,\"userID\":10001},"
                + "{\"articalID\":952,\"title\":\"Winter training plan\",\"status\":1,\"canEdit\":1,\"userID\":10001}]}");
        Host.answer("ba/artical/delete", "{\"status\":1}");
        Activity main = Host.startLoggedIn();
        SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        Host.click(tabs.getTabAt(4));
        Host.click(main.findViewById(R.id.btn_artical));
        Activity mine = Host.follow();
        assertEquals(MyArticleListActivity.class, mine.getClass());
        ListView list = mine.findViewById(R.id.article_list);
        Host.waitFor("my articles", () -> row(list, "Winter training plan") != null);
        assertEquals("10001", request("/ba/artical/list").query.get("user_id"));

        tap(list, row(list, "Race report"));
        Activity article = Host.follow();
        assertEquals(ArticlePublishSuccessActivity.class, article.getClass());

        Host.click(mine.findViewById(R.id.right_btn));
        tap(list, row(list, "Winter training plan"));
        Host.click(mine.findViewById(R.id.llDeleteMyarticle));
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        assertEquals("952", request("/ba/artical/delete").query.get("artical_ids"));
        Host.waitFor("the list loaded again", () -> server.http.getRequests().subList(mark, server.http.getRequests().size())
                .stream().filter(r -> r.path.equals("/ba/artical/list")).count() >= 2);
        assertFalse(mine.findViewById(R.id.llDeleteMyarticle).isShown());
    }

    @Test
    public void anArticleWhoseDeleteIsRefusedStaysOpen() throws Exception {
        Host.answer("ba/artical/list", "{\"status\":1,\"more\":0,\"start\":1,\"articals\":["
                + "{\"articalID\":951,\"title\":\"Race report\",\"articalUrl\":\"http://web.example/a/951\",\"status\":1,\"canEdit\":1,\"userID\":10001}]}");
        Host.answer("ba/artical/delete", "{\"status\":0,\"msg\":\"busy\"}");
        Activity main = Host.startLoggedIn();
        Host.click(((SmartTabLayout) main.findViewById(R.id.tabLayout)).getTabAt(4));
        Host.click(main.findViewById(R.id.btn_artical));
        Activity mine = Host.follow();
        ListView list = mine.findViewById(R.id.article_list);
        Host.waitFor("my articles", () -> row(list, "Race report") != null);
        tap(list, row(list, "Race report"));
        Activity article = Host.follow();
        assertEquals(ArticlePublishSuccessActivity.class, article.getClass());

        Host.click(article.findViewById(R.id.btn_delete));
        Host.click(popup().getContentView().findViewById(R.id.btn_done));
        assertEquals("951", request("/ba/artical/delete").query.get("artical_ids"));
        Host.waitFor("the refusal", () -> ShadowToast.showedCustomToast("busy", R.id.toast_msg));
        assertFalse(article.isFinishing());
    }

    @Test
    public void aLinkInTheArticleToAnotherSiteOpensTheWarningNotTheArticlesView() throws Exception {
        Host.answer("ba/artical/list", "{\"status\":1,\"more\":0,\"start\":1,\"articals\":["
                + "{\"articalID\":953,\"title\":\"Club news\",\"articalUrl\":\"http://web.example/a/953\",\"status\":1,\"canEdit\":1,\"userID\":10001}]}");
        Activity main = Host.startLoggedIn();
        Host.click(((SmartTabLayout) main.findViewById(R.id.tabLayout)).getTabAt(4));
        Host.click(main.findViewById(R.id.btn_artical));
        ListView list = Host.follow().findViewById(R.id.article_list);
        Host.waitFor("my articles", () -> row(list, "Club news") != null);
        tap(list, row(list, "Club news"));
        WebView web = Host.follow().findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String own = System.getProperty(StandIn.SERVER_PROPERTY) + "/a/954";
        client.shouldOverrideUrlLoading(web, ActBrowseTest.link(own));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());

        client.shouldOverrideUrlLoading(web, ActBrowseTest.link("http://news.example/story"));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OutSideWarningActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://news.example/story", next.getStringExtra("url"));
    }

    static View row(ListView list, String text) {
        return InformationTest.row(list, text);
    }

    static void tap(ListView list, View row) {
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Host.settle();
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static RecordedRequest request(String path) {
        return Host.await(path, mark);
    }
}
