package com.alrelin.widget;

public final class R {
	private R() {}

	public static final class attr {
		public static final int layoutManager = 0x7f040174;
		public static final int ptr_has_load_more = 0x7f04025c;
		public static final int reverseLayout = 0x7f040285;
		public static final int spanCount = 0x7f0402b2;
		public static final int stackFromEnd = 0x7f0402bb;

		private attr() {}
	}

	public static final class array {
		public static final int ptr_gradient_color = 0x7f030005;

		private array() {}
	}

	public static final class layout {
		public static final int ptr_listview_foot = 0x7f0c034a;
		public static final int ptr_recyclerview_more_footer = 0x7f0c034b;
		public static final int ptr_wx_header = 0x7f0c034c;

		private layout() {}
	}

	public static final class anim {
		public static final int ptr_common_loading = 0x7f01002e;

		private anim() {}
	}

	public static final class string {
		public static final int ptr_app_name = 0x7f0f0732;
		public static final int ptr_load = 0x7f0f0733;
		public static final int ptr_loadmore = 0x7f0f0734;
		public static final int ptr_loadover = 0x7f0f0735;

		private string() {}
	}

	public static final class dimen {
		public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070184;
		public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070185;
		public static final int item_touch_helper_swipe_escape_velocity = 0x7f070186;
		public static final int ptr_progressbar_size = 0x7f0701c9;

		private dimen() {}
	}

	public static final class color {
		public static final int ptr_font_desc = 0x7f0601bc;

		private color() {}
	}

	public static final class drawable {
		public static final int ptr_common_loading3 = 0x7f0803e8;
		public static final int ptr_progress_loading = 0x7f0803e9;

		private drawable() {}
	}

	public static final class id {
		public static final int content_loading = 0x7f090216;
		public static final int item_touch_helper_previous_elevation = 0x7f0903f9;
		public static final int ptr_footer_progressBar = 0x7f0906ff;
		public static final int ptr_footer_tipsTextView = 0x7f090700;

		private id() {}
	}

	public static final class styleable {
		public static final int RecyclerView_android_clipToPadding = 0x00000001;
		public static final int RecyclerView_android_descendantFocusability = 0x00000002;
		public static final int RecyclerView_android_orientation = 0x00000000;
		public static final int RecyclerView_fastScrollEnabled = 0x00000003;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0x00000004;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0x00000005;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0x00000006;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0x00000007;
		public static final int RecyclerView_layoutManager = 0x00000008;
		public static final int RecyclerView_reverseLayout = 0x00000009;
		public static final int RecyclerView_spanCount = 0x0000000a;
		public static final int RecyclerView_stackFromEnd = 0x0000000b;
		public static final int ptr_Recycler_ptr_has_load_more = 0x00000000;
		public static final int[] RecyclerView = {
			android.R.attr.orientation,
			android.R.attr.clipToPadding,
			android.R.attr.descendantFocusability,
			0x7f040116,
			0x7f040117,
			0x7f040118,
			0x7f040119,
			0x7f04011a,
			0x7f040174,
			0x7f040285,
			0x7f0402b2,
			0x7f0402bb
		};
		public static final int[] ptr_Recycler = {
			0x7f04025c
		};

		private styleable() {}
	}
}
