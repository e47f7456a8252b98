package com.alrelin.ui.main.fragment;

/**
 * Base of the fragment activities that take storeManager and systemApi by injection; the
 * injection, title bar, navi events and request handling come from WJFragmentActivity.
 */
public class WJBaseFragmentActivity extends WJFragmentActivity {
}
