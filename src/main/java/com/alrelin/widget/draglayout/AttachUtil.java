package com.alrelin.widget.draglayout;

import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

public class AttachUtil {

    /**
     * 判断AdapterView是否到顶
     *
     * @param view AdapterView视图，如：ListView,GridView等
     *
     * @return 如果AdapterView的第一个元素完全显示则代表到顶
     */
    public static boolean isAdapterViewAttach(AbsListView view) {
        if (view == null || view.getChildCount() <= 0) {
            return true;
        }
        // 第一个条目top完全显示
        return view.getFirstVisiblePosition() == 0 && view.getChildAt(0).getTop() >= 0;
    }

    /**
     * 判断ScrollView是否到顶
     *
     * @param scrollView ScrollView视图
     *
     * @return 如果ScrollView的滚动条位置top为0.则代表到顶
     */
    public static boolean isScrollViewAttach(ScrollView scrollView) {

        if (scrollView == null) {
            return true;
        }
        // getScrollY = 0 :顶端
        // getScrollY > 0 且 getScrollY < childAt.getMeasuredHeight() :中间
        // getScrollY = childAt.getMeasuredHeight() :底端
        return scrollView.getScrollY() <= 0;
    }

    /**
     * 判断WebView是否到顶
     *
     * @param webView WebView视图
     *
     * @return 如果webView的getScrollY值不大于零，则代表到顶
     */
    public static boolean isWebViewAttach(WebView webView) {

        if (webView == null) {
            return true;
        }
        // 0 ：到顶 非0 ：未到顶
        return webView.getScrollY() <= 0;
    }
}
