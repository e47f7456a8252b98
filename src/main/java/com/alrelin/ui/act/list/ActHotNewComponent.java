/*
 * Shows and keeps up to date the current city in the fragment's action-bar left button. When the
 * view is created, it shows the stored city and starts a one-shot location lookup. The located
 * city name, or a name fetched from the server by coordinates, is compared with the current city
 * and may replace it, sometimes only after the user confirms. Replacing the city saves it in
 * LocalStore and posts a CityChangeEvent. Failures lead either to the manual city picker or to a
 * location-settings dialog. All requests share one CompositeSubscription, which is cleared when
 * the view is destroyed.
 */
package com.alrelin.ui.act.list;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.trello.navi.Listener;
import com.trello.navi.model.ActivityResult;
import com.trello.navi.model.ViewCreated;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActLocationInfo;
import com.alrelin.api.repositories.WJException;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.NetworkUtils;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.act.RxSelectCityActivity;
import com.alrelin.utils.RxLocationManager;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.util.Locale;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ActHotNewComponent {
    private final ActHotPageFragment fragment;
    /**
     * Collects every location and server request so onViewDestroy can unsubscribe them together;
     * after clear() it still accepts new subscriptions.
     */
    private CompositeSubscription subscription = new CompositeSubscription();
    // 定位
    public static final int LOCATION_REQUEST_CODE = 66;
    private static final int requestCity = 101;
    /**
     * Starts empty and changes only in onViewCreated, where it is loaded from LocalStore, and in
     * replaceCity; an empty value means no city has been chosen yet.
     */
    private String currentCity = "";

    public ActHotNewComponent(ActHotPageFragment fragment) {
        this.fragment = fragment;
    }


    public Listener<ViewCreated> onViewCreated = new Listener<ViewCreated>() {
        @Override
        public void call(ViewCreated viewCreated) {
            TextView viewById = fragment.immersiveActionBar.getLeftBtn();
            viewById.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_text_location, 0, 0, 0);
            viewById.setCompoundDrawablePadding(fragment.getActivity().getResources()
                    .getDimensionPixelSize(R.dimen.dp5));
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manualSetCity();
                }
            });

            // Loaded before checkCity runs, so the located city is compared with the stored city
            // rather than with the initial empty string.
            currentCity = LocalStore.shareInstance().getActLocationCity();
            showCityInBar(currentCity);
            // 开始刷新城市数据
            checkCity();
        }
    };

    public Listener<ActivityResult> onActivityResult = new Listener<ActivityResult>() {
        @Override
        public void call(ActivityResult activityResult) {
            int requestCode = activityResult.requestCode();
            int resultCode = activityResult.resultCode();
            // The picker's result code is not checked; the city is read again from LocalStore, and
            // replaceCity does nothing if it has not changed.
            if (requestCode == requestCity) {
                replaceCity(LocalStore.shareInstance().getActLocationCity());
            } else if (requestCode == LOCATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                checkCity();
            }

        }

    };

    public Listener<Void> onViewDestroy = new Listener<Void>() {
        @Override
        public void call(Void avoid) {
            subscription.clear();
        }
    };

    private void checkCity() {
        // take(1) uses only the first location fix and then completes, so the location stream does
        // not stay open.
        Subscription subscription2 = RxLocationManager.newInstance().getLocation(fragment.getContext())
                .take(1)
                .subscribe(new BaseSubscriber<AMapLocation>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // With no city yet there is nothing to fall back on, so the user is sent
                        // straight to the picker.
                        if (StringUtils.isEmpty(currentCity)) {
                            // show user select city
                            manualSetCity();
                        } else {
                            // Only WJException codes can suppress the dialog: code 4 always does,
                            // and code 12 does only while the network is disconnected. Every other
                            // error reaches showLackPermissionDialog.
                            if (e instanceof WJException) {
                                WJException wjException = (WJException) e;
                                KLog.e("lyz", "定位失败 errorCode = " + wjException.errorCode + " errorMsg = " + wjException.errorMsg);
                                // these errors don't show the location settings dialog
                                if (wjException.errorCode == 4) {
                                    return;
                                }
                                if (wjException.errorCode == 12 && !NetworkUtils.isNetworkConnected(fragment.getContext())) {
                                    return;
                                }
                            }
                            showLackPermissionDialog();
                        }
                    }

                    @Override
                    public void onNext(AMapLocation aMapLocation) {
                        super.onNext(aMapLocation);
                        KLog.i("lyz", "定位成功   City = " + aMapLocation.getCity());
                        // replace removes every 市 character, not only a trailing one, before the
                        // name is compared.
                        String nameCtiy = aMapLocation.getCity().replace("市", "");
                        if (StringUtils.isEmpty(nameCtiy)) {
                            // Coordinates become integer microdegrees, truncated toward zero; for
                            // example, latitude 31.2304567 gives 31230456. Even 180 degrees,
                            // 180000000, fits in an int.
                            int lat = (int) (aMapLocation.getLatitude() * 1000000);
                            int lon = (int) (aMapLocation.getLongitude() * 1000000);
                            getCityFromServer(lat, lon);
                        } else {
                            newCityDetect(nameCtiy);
                        }

                    }
                });

        subscription.add(subscription2);
    }

    private void showCityInBar(String city) {
        TextView viewById = fragment.immersiveActionBar.getLeftBtn();
        if (city == null) {
            viewById.setText("");
            return;
        }
        // Names longer than four characters are cut to four characters plus an ellipsis, so
        // "Shanghai" shows as "Shan...". An empty string clears the text, the same as null.
        if (city.length() > 4) {
            String tempCity = city.substring(0, 4);
            tempCity += "...";
            viewById.setText(tempCity);
        } else {
            viewById.setText(city);
        }
    }

    private void manualSetCity() {
        Intent intent = new Intent(fragment.getContext(), RxSelectCityActivity.class);
        // Started from the fragment so that the result returns through onActivityResult with
        // requestCity.
        fragment.startActivityForResult(intent, requestCity);
    }

    private void showLackPermissionDialog() {
        PopupDialogWidget dialogWidget = new PopupDialogWidget(fragment.getActivity());
        dialogWidget.setTitle(R.string.location_error);
        dialogWidget.setEventText(R.string.start_loacting);
        dialogWidget.setMessage(R.string.location_error_tips_act);
        dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                // Returning from these settings with RESULT_OK runs checkCity again.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                fragment.startActivityForResult(intent, LOCATION_REQUEST_CODE);
            }
        });
        dialogWidget.showPopupWindow();
    }

    private void newCityDetect(final String newCity) {
        // The same name does nothing, and a missing current city is replaced without asking.
        // Otherwise the user is asked only when neither name contains the other, so a current "Ab"
        // with a detected "Abc" stays unchanged and no dialog appears.
        if (currentCity.equals(newCity)) {
            return;
        }
        if (StringUtils.isEmpty(currentCity)) {
            replaceCity(newCity);
        } else if (!newCity.contains(currentCity) && !currentCity.contains(newCity)) {
            PopupDialogWidget popupDialogWidget = new PopupDialogWidget(fragment.getActivity());
            popupDialogWidget.setEventText(R.string.event_location_city_error);
            popupDialogWidget.setDoubleEventText(R.string.double_location_city_error);
            // The detected name fills the placeholder in msg_location_city_error.
            popupDialogWidget.setMessage(String.format(Locale.getDefault(), StringHandler.getString(R.string.msg_location_city_error), newCity));
            popupDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject object) {
                    // Only the event button's listener switches the city.
                    replaceCity(newCity);
                }
            });
            popupDialogWidget.showPopupWindow();
        }
    }

    private void replaceCity(String newCity) {
        // This guard stops an unchanged city, such as the stored city read again after the picker,
        // from being saved and announced again.
        if (currentCity.equals(newCity)) {
            return;
        }
        currentCity = newCity;
        showCityInBar(newCity);

        // Both the location city and the request city in LocalStore take the new value before the
        // bus event goes out.
        LocalStore.shareInstance().setActLocationCity(currentCity);
        LocalStore.shareInstance().setActRequestCity(currentCity);
        BusProvider.getDefault().post(new BusEvent.CityChangeEvent(0, newCity));
    }

    private void getCityFromServer(int lat, int lon) {
        Subscription subscription2 = WJApplication.from(fragment.getContext()).getUserComponent().getActivityApi()
                .getLocationInfo(lat, lon)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ActLocationInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        KLog.d("发送位置失败");
                        // A server failure, like a reply with an empty City, falls back to the
                        // manual picker.
                        manualSetCity();
                    }

                    @Override
                    public void onNext(ActLocationInfo info) {
                        super.onNext(info);
                        KLog.d("发送位置成功");
                        if (StringUtils.notEmpty(info.City)) {
                            String nameCtiy = info.City.replace("市", "");
                            newCityDetect(nameCtiy);
                        } else {
                            manualSetCity();
                        }
                    }
                });
        subscription.add(subscription2);
    }


}
