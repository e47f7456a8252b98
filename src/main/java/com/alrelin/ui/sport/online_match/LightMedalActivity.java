/*
 * Shows a lit medal from a match-assistant message passed in the intent as info, and marks that
 * message read. onCreate injects info first, then sets up the transparent status bar, the optional
 * share and certificate buttons and the medal texts, and deletes the message on an io thread.
 * Opening the certificate launches its url in a browser and then drains all completed-match
 * messages from the store in the background. When the screen is destroyed it posts a
 * match-assistant system-message event.
 */
package com.alrelin.ui.sport.online_match;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.trello.navi.Event;
import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.chat.store.MatchAssistantMsgStore;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.databinding.ActivityLightMedalBinding;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.main.ShareComponent;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.ui.sport.online_match.assistant.MatchAssistantInfo;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LightMedalActivity extends WJBaseActivity {

  MatchAssistantInfo info;
  NetImageView imageMedal;
  TextView textLightMedal;
  TextView textMatchName;
  TextView textMatchContent;
  Button btnCertificate;
  ImmersiveActionBar actionBar;
  private ShareInfo shareInfo;
  private ShareComponent shareComponent;

  private ActivityLightMedalBinding binding;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityLightMedalBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    actionBar = binding.immersiveActionBar;
    imageMedal = binding.imageMedal;
    textLightMedal = binding.textLightMedal;
    textMatchName = binding.textMatchName;
    textMatchContent = binding.textMatchContent;
    btnCertificate = binding.btnCertificate;
    btnCertificate.setOnClickListener(this::checkCertificate);
    // Fills info from the intent. Everything below reads info, so this must stay ahead of those
    // reads; if the intent lacks info, the field stays null.
    Bundler.inject(this);
    immersiveStatusBar();
    actionBar.getLeftBtn().setIcon(R.drawable.icon_abc_close_white).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    // Share is offered only when a share url exists, and the certificate button is hidden when
    // there is no certificate url.
    if (StringUtils.notEmpty(info.shareUrl)) {
      immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_share_white, new View.OnClickListener() {
        @Override public void onClick(View v) {
          doShare();
        }
      });
    }
    if (StringUtils.isEmpty(info.url)) {
      btnCertificate.setVisibility(View.GONE);
    }
    // Matches the KitKat-and-up branch of immersiveStatusBar, where the window draws under the
    // status bar; the medal image gets a fixed top margin converted from dp to pixels.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageMedal.getLayoutParams();
      params.topMargin = UIHelper.dipToPx(this, 87f);
      imageMedal.setLayoutParams(params);
    }
    imageMedal.loaderImage(info.image);
    textMatchName.setText(info.medalTitle);
    textMatchContent.setText(info.desc);

    //点亮已读
    Observable.empty().doOnCompleted(new Action0() {
      @Override public void call() {
        MatchAssistantMsgStore.shareInstance().deleteByMsgId(info.msgid);
      }
    }).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber());
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Tells subscribers on the bus that the match-assistant channel's messages have changed, after
    // this screen has started deleting its message.
    BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.MATCH_ASSISTANT));
  }

  void checkCertificate(View v) {
    // 获取证书
    UIHelper.startWebBrowser(this, info.url);
    // 阅读消息
    Observable.create(new Observable.OnSubscribe<MatchAssistantInfo>() {
      @Override public void call(Subscriber<? super MatchAssistantInfo> subscriber) {
        boolean hasNextValue;
        // Fetches completed-match messages one after another until the store returns null or the
        // subscriber has unsubscribed. There is no observeOn, so doOnNext deletes each message on
        // the same io thread before the loop fetches again.
        do {
          MatchAssistantInfo info = MatchAssistantMsgStore.shareInstance().getMatchComplete();
          hasNextValue = (info != null);
          if (hasNextValue && !subscriber.isUnsubscribed()) {
            subscriber.onNext(info);
            continue;
          }
          break;
        } while (hasNextValue);
        subscriber.onCompleted();
      }
    }).subscribeOn(Schedulers.io()).filter(new Func1<MatchAssistantInfo, Boolean>() {
      @Override public Boolean call(MatchAssistantInfo info) {
        return info != null;
      }
    }).doOnNext(new Action1<MatchAssistantInfo>() {
      @Override public void call(MatchAssistantInfo info) {
        MatchAssistantMsgStore.shareInstance().deleteByMsgId(info.msgid);
      }
    }).subscribe(new BaseSubscriber());
  }

  void doShare() {
    // Share data is built once from info and reused on later taps; the medal image doubles as the
    // share thumbnail.
    if (shareInfo == null) {
      shareInfo = new ShareInfo();
      shareInfo.desc = info.shareDesc;
      shareInfo.title = info.shareTitle;
      shareInfo.url = info.shareUrl;
      shareInfo.urlApp = info.shareUrlApp;
      shareInfo.thumb = info.image;
    }
    final PopupShareDialog popup
        = new PopupShareDialog.Builder(this).id(info.matchID).shareInfo(shareInfo).shareType(8).build();
    popup.showPopupWindow(android.R.id.content);
    // The share component and its activity-result listener are created only on the first share, so
    // repeated taps do not register duplicate listeners.
    if (shareComponent == null) {
      shareComponent = new ShareComponent(this, shareInfo);
      navi.addListener(Event.ACTIVITY_RESULT, shareComponent.onActivityResult);
    }
  }

  private void immersiveStatusBar() {
    // Lollipop and later get a fully transparent status bar with content laid out beneath it,
    // while KitKat uses the translucent flag instead. Both pad the action bar by the status bar
    // height so its buttons sit below the bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      getWindow()
          .getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      getWindow().setStatusBarColor(Color.TRANSPARENT);
      //设置ActionBar的顶部内边距
      immersiveActionBar.setPadding(0, UIHelper.getStatusHeight(this), 0, 0);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      //设置ActionBar的顶部内边距
      immersiveActionBar.setPadding(0, UIHelper.getStatusHeight(this), 0, 0);
    }
  }
}
