package com.alrelin.ui.infomation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.standin.StandIn;
import com.alrelin.ui.doc.ArticlePublishSuccessActivity;
import com.alrelin.ui.main.fragment.MainDiscoverTabFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    private static StandIn server;

    @BeforeClass
    public static void server() throws IOException {
        server = Host.server();
    }

    /** The user's path to the news: the discover tab, then its information row. */
    public static Activity openNews() throws Exception {
        Host.answer("ba/info/list", "{\"status\":1,\"more\":0,\"start\":\"1\",\"top\":[],\"articals\":["
                + "{\"articalID\":901,\"title\":\"Marathon season opens\",\"articalUrl\":\"http://web.example/a/901\",\"createTime\":1700000000000,\"tags\":[]}]}");
        Host.answer("ba/info/column/list", "{\"status\":1,\"more\":0,\"start\":\"1\",\"columns\":["
                + "{\"columnID\":31,\"title\":\"Trail running\",\"slogan\":\"Off the road\",\"columnCount\":1}]}");
        Host.answer("ba/artical/filter_list", "{\"status\":1,\"more\":0,\"start\":\"1\",\"articals\":["
                + "{\"articalID\":903,\"title\":\"My first century ride\",\"nick\":\"Runner\",\"clubTitle\":\"River Runners\"}]}");
        Activity main = Host.startLoggedIn();
        SmartTabLayout tabs = main.findViewById(R.id.tabLayout);
        Host.click(tabs.getTabAt(3));
        View discover = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MainDiscoverTabFragment) {
                discover = f.getView();
            }
        }
        Host.click(discover.findViewById(R.id.rl_infomation));
        Activity news = Host.follow();
        assertEquals(InformationsActivity.class, news.getClass());
        return news;
    }

    @Test
    public void latestNewsTopicsAndContributionsListAndOpen() throws Exception {
        int mark = server.http.getRequests().size();
        Activity news = openNews();
        View latest = awaitRow(news, "Marathon season opens");
        assertEquals("1", Host.last("/ba/info/list", mark).query.get("type"));
        assertNotNull(awaitRow(news, "My first century ride"));

        Host.click(latest);
        Activity article = Host.follow();
        assertEquals(ArticlePublishSuccessActivity.class, article.getClass());
        assertEquals(901, article.getIntent().getLongExtra("article_id", 0));

        Host.answer("ba/info/column/detail", "{\"status\":1,\"more\":0,\"start\":\"1\",\"column\":{\"columnID\":31,"
                + "\"title\":\"Trail running\",\"slogan\":\"Off the road\",\"description\":\"All about trails\"},\"articals\":["
                + "{\"articalID\":902,\"title\":\"Choosing trail shoes\",\"articalUrl\":\"http://web.example/a/902\",\"tags\":[],\"covers\":[]}]}");
        Host.click(awaitRow(news, "Trail running"));
        Activity topic = Host.follow();
        assertEquals(InfoTopicsDetailActivity.class, topic.getClass());
        assertNotNull(awaitRow(topic, "Choosing trail shoes"));
        assertEquals("31", Host.last("/ba/info/column/detail", mark).query.get("column_id"));
    }

    /** Articles that come without tags are listed: in the latest news, and in a topic, there also without covers. */
    @Test
    public void articlesWithoutTagsAreListed() throws Exception {
        Activity news = openNews();
        awaitRow(news, "Marathon season opens");
        Host.answer("ba/info/list", "{\"status\":1,\"more\":0,\"start\":\"2\",\"top\":[],\"articals\":["
                + "{\"articalID\":904,\"title\":\"Winter running tips\",\"articalUrl\":\"http://web.example/a/904\"}]}");
        ((InformationsActivity) news).refreshLatest();
        assertNotNull(awaitRow(news, "Winter running tips"));

        Host.answer("ba/info/column/detail", "{\"status\":1,\"more\":0,\"start\":\"1\",\"column\":{\"columnID\":31,"
                + "\"title\":\"Trail running\"},\"articals\":[{\"articalID\":905,\"title\":\"Night trail safety\"}]}");
        Host.click(awaitRow(news, "Trail running"));
        assertNotNull(awaitRow(Host.follow(), "Night trail safety"));
    }

    /** The shown row of any list of the screen that shows text, waiting for the app to load it. */
    static View awaitRow(Activity activity, String text) {
        View[] found = new View[1];
        Host.waitFor(text, () -> {
            for (ListView list : lists(activity.getWindow().getDecorView(), new ArrayList<>())) {
                found[0] = row(list, text);
                if (found[0] != null) {
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static List<ListView> lists(View view, List<ListView> out) {
        if (view instanceof ListView) {
            out.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The row of list that shows text, scrolled into view as the user does; null if none. */
    public static View row(ListView list, String text) {
        for (int position = 0; position < list.getCount(); position++) {
            list.setSelection(position);
            Host.settle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
