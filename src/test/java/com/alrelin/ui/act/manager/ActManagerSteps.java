package com.alrelin.ui.act.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelin.Host;
import com.alrelin.R;
import com.alrelin.standin.RecordedRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the activity-manager jobs (comments, praises, sharing, sign-in, surveys): the way from
 * the app's start to the manager page of one activity, "Morning run" (31), and what the user sees.
 */
public final class ActManagerSteps {

    public static final long ACT = 31;

    private ActManagerSteps() {
    }

    /** Club tab, "manage", the first managed activity: its manager page. */
    public static ActInfoManagerActivity openActManager() throws Exception {
        Host.answer("ba/club/home/list", "{\"status\":1,\"clubs\":[{\"clubID\":7,\"title\":\"Hikers\",\"roleType\":2}]}");
        Host.answer("ba/activity/admin/manage_by_user", "{\"status\":1,\"start\":\"0\",\"more\":0,\"activities\":["
                + "{\"activityID\":31,\"title\":\"Morning run\",\"applyCount\":4,\"begin\":1700000000000,\"end\":1700003600000}]}");
        Host.answer("ba/activity/admin/detail", "{\"status\":1,\"activity\":{\"activityID\":31,\"title\":\"Morning run\","
                + "\"detailUrl\":\"http://127.0.0.1/act/31\",\"likeCount\":3,\"shareCount\":2,\"commentCount\":2,\"readCount\":9,"
                + "\"applyCount\":4,\"canEdit\":1,\"activityContent\":[],\"beginTime\":4102444800000,\"endTime\":4102452000000,"
                + "\"share\":{\"title\":\"Run with us\",\"desc\":\"Sunday at the lake\",\"url\":\"http://127.0.0.1/s/31\",\"urlApp\":\"http://127.0.0.1/s/31\"}}}");
        Activity main = Host.startLoggedIn();
        Host.waitFor("manage entry", () -> main.findViewById(R.id.btn_manage).isShown());
        Host.click(main.findViewById(R.id.btn_manage));
        Activity managed = Host.follow();
        Host.waitFor("managed activity", () -> shown(managed, "Morning run") != null);
        Host.click(row(shown(managed, "Morning run")));
        ActInfoManagerActivity manager = (ActInfoManagerActivity) Host.follow();
        Host.waitFor("activity detail", () -> manager.findViewById(R.id.ll_comment).hasOnClickListeners());
        return manager;
    }

    public static RecordedRequest awaitRequest(String path) {
        return Host.await(path, 0);
    }

    /** The shown text view (not an input field) of activity or view whose text is text, or null. */
    public static View shown(Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text);
    }

    public static View shown(View view, String text) {
        if (view instanceof TextView && !(view instanceof EditText) && view.isShown()
                && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof AbsListView || view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps a list row: its own click listener, or the list's item click. */
    public static void tapRow(View row) {
        if (row.hasOnClickListeners()) {
            Host.click(row);
            return;
        }
        AbsListView list = (AbsListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Host.settle();
    }

    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
