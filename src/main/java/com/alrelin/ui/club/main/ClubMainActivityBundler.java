/*
 * Packs the launch arguments of ClubMainActivity into a Bundle and reads them back. Builder
 * collects optional values and writes only those that were set, so an absent key means the caller
 * never supplied that value; intent() wraps the Bundle in an explicit Intent for ClubMainActivity
 * and start() launches it. Parser wraps an incoming Bundle or Intent extras, either of which may
 * be null, and into() uses its has* checks to copy only the keys that are present. The key strings
 * written in bundle() and read by Parser are the same as the Keys constants.
 */
package com.alrelin.ui.club.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.ClubMsgCountNotifyInfo;
import com.alrelin.api.data.club.NoticeInfo;

import in.workarounds.bundler.annotations.Utils;

public class ClubMainActivityBundler {
  public static final String TAG = "ClubMainActivityBundler";

  public interface Keys {
    String CLUB_INFO = "club_info";
    String CLUB_ID = "club_id";
    String NOTICE_INFO = "notice_info";
    String M_NOTIFY_INFO = "m_notify_info";
  }


  /**
   * Writes nothing into the state and only guarantees a non-null result, creating a new Bundle
   * when given null.
   */
  public static Bundle saveState(ClubMainActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(ClubMainActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  /**
   * A null Intent, or one whose getExtras() is null, yields a Parser over null, so every has*
   * check returns false and every getter returns null or its fallback.
   */
  public static Parser parse(Intent source) {
    if (source != null) {
      return parse(source.getExtras());
    }
    return new Parser(null);
  }

  public static class Builder {
    /**
     * Boxed so that null can mark an id that was never set; clubId(long) always boxes its
     * argument, so an id of 0 is still written.
     */
    private Long clubId;

    private ClubInfo clubInfo;

    private NoticeInfo noticeInfo;

    private ClubMsgCountNotifyInfo mNotifyInfo;

    private Builder() {
    }

    public ClubMainActivityBundler.Builder clubInfo(ClubInfo clubInfo) {
      this.clubInfo = clubInfo;
      return this;
    }

    public ClubMainActivityBundler.Builder clubId(long clubId) {
      this.clubId = clubId;
      return this;
    }

    public ClubMainActivityBundler.Builder noticeInfo(NoticeInfo noticeInfo) {
      this.noticeInfo = noticeInfo;
      return this;
    }

    public ClubMainActivityBundler.Builder mNotifyInfo(ClubMsgCountNotifyInfo mNotifyInfo) {
      this.mNotifyInfo = mNotifyInfo;
      return this;
    }

    /**
     * ClubInfo and the notify info are stored as Serializable and NoticeInfo as Parcelable, so
     * Parser must read each back with the matching getter.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (clubInfo != null) {
        bundle.putSerializable("club_info", clubInfo);
      }
      if (clubId != null) {
        bundle.putLong("club_id", clubId);
      }
      if (noticeInfo != null) {
        bundle.putParcelable("notice_info", noticeInfo);
      }
      if (mNotifyInfo != null) {
        bundle.putSerializable("m_notify_info", mNotifyInfo);
      }
      return bundle;
    }

    public Intent intent(Context packageContext) {
      Intent intent = new Intent(packageContext, com.alrelin.ui.club.main.ClubMainActivity.class);
      intent.putExtras(bundle());
      return intent;
    }

    public void start(Context packageContext) {
      packageContext.startActivity(intent(packageContext));
    }

  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasClubInfo() {
      return !this.isNull() && this.bundle.containsKey("club_info");
    }

    public ClubInfo clubInfo() {
      if (hasClubInfo()) {
        return Utils.silentCast("clubInfo", this.bundle.getSerializable("club_info"), "com.alrelin.api.data.club.ClubInfo", null, TAG);
      }
      return null;
    }

    public boolean hasClubId() {
      return !this.isNull() && this.bundle.containsKey("club_id");
    }

    /**
     * Returns the fallback when the Bundle is null or lacks the key; for example, clubId(-1) on an
     * empty Bundle gives -1.
     */
    public long clubId(long fallback) {
      if (isNull()) {
        return fallback;
      }
      return this.bundle.getLong("club_id", fallback);
    }

    public boolean hasNoticeInfo() {
      return !this.isNull() && this.bundle.containsKey("notice_info");
    }

    /**
     * Unlike the other object getters, this one does not call hasNoticeInfo first; a missing key
     * still yields null through getParcelable.
     */
    public NoticeInfo noticeInfo() {
      if (this.isNull()) {
        return null;
      }
      return (NoticeInfo) this.bundle.getParcelable("notice_info");
    }

    public boolean hasMNotifyInfo() {
      return !this.isNull() && this.bundle.containsKey("m_notify_info");
    }

    public ClubMsgCountNotifyInfo mNotifyInfo() {
      if (hasMNotifyInfo()) {
        return Utils.silentCast("mNotifyInfo", this.bundle.getSerializable("m_notify_info"), "com.alrelin.api.data.club.ClubMsgCountNotifyInfo", null, TAG);
      }
      return null;
    }

    /**
     * Each field is assigned only when its key is present, so fields the caller did not supply
     * keep the value the activity already holds.
     */
    public void into(ClubMainActivity target) {
      if (hasClubInfo()) {
        target.clubInfo = clubInfo();
      }
      if (hasClubId()) {
        target.clubId = clubId(target.clubId);
      }
      if (hasNoticeInfo()) {
        target.noticeInfo = noticeInfo();
      }
      if (hasMNotifyInfo()) {
        target.mNotifyInfo = mNotifyInfo();
      }
    }
  }
}
