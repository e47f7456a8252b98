/*
 * Exposes methods that JavaScript in a WebView can call once an instance is added with
 * addJavascriptInterface, and forwards each call to one OnJSCallBack given at construction. Every
 * bridge method follows the same pattern. If there is no callback, it does nothing. Otherwise it
 * posts a Runnable to a Handler bound to the main looper, and that Runnable calls the matching
 * callback method with the arguments captured as final locals. Eight share-style methods are
 * turned into ActShareItemAdapter item codes and all go through onItemClick. The others forward
 * their arguments unchanged, except contactService, which first pulls one field out of a JSON
 * string. The only state is the callback and the handler, and both are fixed in the constructor.
 */
package com.alrelin.utils;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.alrelin.ui.act.adapter.ActShareItemAdapter;
import com.alrelin.utils.klog.KLog;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView JavaScript To Java 接口
 */

public class AndroidForJs {

    /**
     * Receives every forwarded call and is assigned only in the constructor. A bridge built
     * without a callback keeps this null for its whole life, and every method then returns without
     * posting anything.
     */
    private OnJSCallBack callBack;
    /**
     * JavaScript interface methods are invoked by the WebView on a background thread, not the UI
     * thread. Posting through this handler moves each callback onto the main thread, so
     * implementations can work with views.
     */
    private Handler mHandler;

    /**
     * Produces a bridge whose methods all stop at their null check, so page calls are accepted and
     * silently ignored.
     */
    public AndroidForJs() {
        this(null);
    }

    /**
     * A null callBack here has the same effect as the no-argument constructor.
     */
    public AndroidForJs(OnJSCallBack callBack) {
        this.callBack = callBack;

        // Using getMainLooper rather than the current thread's looper lets this constructor run on
        // a thread without a looper, where the no-argument Handler constructor would throw.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Sends CODE_WX_ZONE to onItemClick on the main thread. The null check runs on the calling
     * bridge thread, so nothing is queued when there is no callback.
     */
    @JavascriptInterface
    public void shareToWeChatTimeLine() {
        if (callBack != null) {
            // The Runnable is only queued. This method returns to JavaScript before the callback
            // runs, so the page cannot learn whether the action succeeded.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("shareToWeChatTimeLine");
                    callBack.onItemClick(ActShareItemAdapter.CODE_WX_ZONE);
                }
            });
        }
    }

    /**
     * Same flow as the timeline share, but it sends CODE_WX.
     */
    @JavascriptInterface
    public void shareToWeChatFriend() {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("shareToWeChatFriend");
                    callBack.onItemClick(ActShareItemAdapter.CODE_WX);
                }
            });
        }
    }

    /**
     * Same flow, sending CODE_QQ.
     */
    @JavascriptInterface
    public void shareToQQFriend() {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("shareToQQFriend");
                    callBack.onItemClick(ActShareItemAdapter.CODE_QQ);
                }
            });
        }
    }

    /**
     * Same flow, sending CODE_QQ_ZONE.
     */
    @JavascriptInterface
    public void shareToQQZone() {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("shareToQQZone");
                    callBack.onItemClick(ActShareItemAdapter.CODE_QQ_ZONE);
                }
            });
        }
    }

    /**
     * Same flow, sending CODE_MSG.
     */
    @JavascriptInterface
    public void shareByPhoneSMS() {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("shareByPhoneSMS");
                    callBack.onItemClick(ActShareItemAdapter.CODE_MSG);
                }
            });
        }
    }

    /**
     * Copying is not a separate callback. It sends CODE_LINK through onItemClick, so it shares the
     * item-code dispatch with the share methods.
     */
    @JavascriptInterface
    public void copyToPasteboard() {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("copyToPasteboard");
                    callBack.onItemClick(ActShareItemAdapter.CODE_LINK);
                }
            });
        }
    }

    /**
     * Routes to callBack.edit(), the same target as edit(). The two differ only in their log text,
     * so either JavaScript name triggers the same action.
     */
    @JavascriptInterface
    public void modifyActivityDetail() {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("modifyActivityDetail");
                    callBack.edit();
                }
            });
        }
    }

    /**
     * Same flow, sending CODE_FRIEND.
     */
    @JavascriptInterface
    public void shareToFriend() {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("shareToFriend");
                    callBack.onItemClick(ActShareItemAdapter.CODE_FRIEND);
                }
            });
        }
    }

    /**
     * Same flow, sending CODE_MOMENTS.
     */
    @JavascriptInterface
    public void shareToTeamline() {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("shareToTeamline");
                    callBack.onItemClick(ActShareItemAdapter.CODE_MOMENTS);
                }
            });
        }
    }

    /**
     * Second JavaScript entry point for callBack.edit(), alongside modifyActivityDetail.
     */
    @JavascriptInterface
    public void edit() {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("edit()");
                    callBack.edit();
                }
            });
        }
    }

    /**
     * The uid is captured as a final local so the anonymous Runnable can still read it after this
     * method has returned to the bridge thread.
     */
    @JavascriptInterface
    public void clickUser(final long uid) {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("clickUser: " + uid);
                    callBack.webClickUser(uid);
                }
            });
        }
    }

    /**
     * Same capture-and-post flow as clickUser, forwarding clubId to webClickClub.
     */
    @JavascriptInterface
    public void clickClub(final long clubId) {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("clickClub: " + clubId);
                    callBack.webClickClub(clubId);
                }
            });
        }
    }

    /**
     * urls is passed on as one unparsed String. With urls "a,b" and index 1, the log reads
     * webClickImage( urls: a,b index: 1 ) and webClickImage receives both values unchanged. Any
     * splitting is left to the callback.
     */
    @JavascriptInterface
    public void webClickImage(final String urls, final int index) {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // %d is formatted with the default locale, which affects only the log text,
                    // not the values forwarded.
                    KLog.d(String.format(Locale.getDefault(), "webClickImage( urls: %s index: %d )", urls, index));
                    callBack.webClickImage(urls, index);
                }
            });
        }
    }

    /**
     * Forwards albumId unchanged to gotoPhoto.
     */
    @JavascriptInterface
    public void gotoPhoto(final long albumId) {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d(String.format(Locale.getDefault(), "gotoPhoto( album: %d )", albumId));
                    callBack.gotoPhoto(albumId);
                }
            });
        }
    }

    /**
     * Both ids are forwarded together, in the same order, to gotoGroup.
     */
    @JavascriptInterface
    public void gotoGroup(final long actId, final long groupId) {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d(String.format(Locale.getDefault(), "gotoGroup( actId: %d groupId: %d )", actId, groupId));
                    callBack.gotoGroup(actId, groupId);
                }
            });
        }
    }


    /**
     * Forwards the url string as received to savePhoto.
     */
    @JavascriptInterface
    public void savePhoto(final String url) {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("savePhoto: " + url);
                    callBack.savePhoto(url);
                }
            });
        }
    }

    /**
     * Unlike clickUser and clickClub, the id here is an int, matching gotoAct(int) on the
     * callback.
     */
    @JavascriptInterface
    public void gotoAct(final int actId) {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("gotoAct: " + actId);
                    callBack.gotoAct(actId);
                }
            });
        }
    }

    /**
     * Collecting has its own callback method rather than an item code passed through onItemClick.
     */
    @JavascriptInterface
    public void shareToCollect() {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("shareToCollect");
                    callBack.shareToCollect();
                }
            });
        }
    }

    /**
     * The string is handed over unparsed. Any JSON decoding belongs to the callback, whose
     * parameter is named resultJson.
     */
    @JavascriptInterface
    public void onParseShareResult(final String data) {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("onParseShareResult: " + data);
                    callBack.onParseShareResult(data);
                }
            });
        }
    }

    /**
     * Raw string forwarded to toAppShare, separate from the item-code share methods above.
     */
    @JavascriptInterface
    public void toAppShare(final String data) {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("toAppShare: " + data);
                    callBack.toAppShare(data);
                }
            });
        }
    }

    /**
     * Raw string forwarded to invitShareResult, whose parameter is named url on the interface.
     */
    @JavascriptInterface
    public void invitShareResult(final String data) {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("invitShareResult: " + data);
                    callBack.invitShareResult(data);
                }
            });
        }
    }

    /**
     * Takes no arguments; it only signals the callback on the main thread.
     */
    @JavascriptInterface
    public void onCheckUpdate() {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("onCheckUpdate");
                    callBack.onCheckUpdate();
                }
            });
        }
    }

    /**
     * Forwards the url unchanged to recognitionUrl after logging it.
     */
    @JavascriptInterface
    public void recognitionUrl(final String url) {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("url" + url);
                    callBack.recognitionUrl(url);
                }
            });
        }
    }

    /**
     * Forwards unPayId unchanged to orderUnPay, without logging.
     */
    @JavascriptInterface
    public void orderUnPay(final long unPayId) {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.orderUnPay(unPayId);
                }
            });
        }
    }

    /**
     * The payment payload reaches mallToPay as the raw page string; nothing here checks its
     * format.
     */
    @JavascriptInterface
    public void mallToPay(final String payJson) {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("payJson" + payJson);
                    callBack.mallToPay(payJson);
                }
            });
        }
    }

    /**
     * The int status is forwarded unchanged to toAppPage.
     */
    @JavascriptInterface
    public void toAppPage(final int status) {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.toAppPage(status);
                }
            });
        }
    }

    /**
     * Forwards the json string unchanged to gotoRewardCenters.
     */
    @JavascriptInterface
    public void gotoRewardCenters(final String json) {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d("url" + json);
                    callBack.gotoRewardCenters(json);
                }
            });
        }
    }

    /**
     * Argument-free signal forwarded on the main thread.
     */
    @JavascriptInterface
    public void publishArt() {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.publishArt();
                }
            });
        }
    }

    /**
     * Argument-free signal forwarded on the main thread, parallel to publishArt.
     */
    @JavascriptInterface
    public void publishAct() {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.publishAct();
                }
            });
        }
    }

    /**
     * The only bridge method that reads its argument. data is parsed as a JSON object, and only
     * its userId field is forwarded to contactService.
     */
    @JavascriptInterface
    public void contactService(final String data) {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.json("dev",data);

                    // Starts as null, so a parse failure forwards null instead of aborting the
                    // call.
                    String userId = null;
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // optString returns an empty string when the key is absent and turns a
                        // non-string value into text. For example, {"userId":42} forwards "42" and
                        // {} forwards "".
                        userId = jsonObject.optString("userId");
                    } catch (JSONException e) {
                    }
                    // Runs whether or not parsing succeeded, so contactService must cope with a
                    // null or empty id.
                    callBack.contactService(userId);
                }
            });
        }
    }

    /**
     * Forwards orderId unchanged to refundDetail.
     */
    @JavascriptInterface
    public void refundDetail(final long orderId) {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.i("dev",orderId);
                    callBack.refundDetail(orderId);
                }
            });
        }
    }

    /**
     * Here the callback runs first and the log follows, both on the main thread.
     */
    @JavascriptInterface
    public void toShowTitle(final String data) {
        if (callBack != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.toShowTitle(data);
                    KLog.i("dev",data);
                }
            });
        }
    }

    /**
     * Logs on the calling bridge thread before posting. From here to the end, this ordering is
     * used instead of logging inside the Runnable.
     */
    @JavascriptInterface
    public void toChallengeMatch(final String data) {
        if (callBack != null) {
            KLog.i("dev",data);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.toChallengeMatch(data);

                }
            });
        }
    }

    /**
     * Forwards data unchanged to editMatchApplyInfo.
     */
    @JavascriptInterface
    public void editMatchApplyInfo(final String data) {
        if (callBack != null) {
            KLog.i("dev",data);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.editMatchApplyInfo(data);

                }
            });
        }
    }

    /**
     * Forwards data unchanged to toAppOtherShare, which is distinct from toAppShare and
     * toActShare.
     */
    @JavascriptInterface
    public void toAppOtherShare(final String data) {
        if (callBack != null) {
            KLog.i("dev",data);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.toAppOtherShare(data);

                }
            });
        }
    }
    /**
     * Forwards the title text unchanged to chgeTitleName.
     */
    @JavascriptInterface
    public void chgeTitleName(final String title) {
        if (callBack != null) {
            KLog.i("dev",title);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.chgeTitleName(title);
                }
            });
        }
    }

    /**
     * Forwards the callback name string unchanged to goBack.
     */
    @JavascriptInterface
    public void goBack(final String callBackName) {
        if (callBack != null) {
            KLog.i("dev",callBackName);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.goBack(callBackName);
                }
            });
        }
    }

    /**
     * The userId string is forwarded without any parsing, unlike contactService.
     */
    @JavascriptInterface
    public void isAgentAct(final String userId) {
        if (callBack != null) {
            KLog.d("dev",userId);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.isAgentAct(userId);
                }
            });
        }
    }

    /**
     * Argument-free call, logged on the bridge thread before it is posted.
     */
    @JavascriptInterface
    public void waterMarkCamera() {
        if (callBack != null) {
            KLog.d("dev","waterMarkCamera");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.waterMarkCamera();
                }
            });
        }
    }

    /**
     * Forwards url unchanged to actAddress.
     */
    @JavascriptInterface
    public void actAddress(final String url) {
        if (callBack != null) {
            KLog.d("dev","actAddress: " + url);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.actAddress(url);
                }
            });
        }
    }

    /**
     * Forwards message unchanged to clubAllActs.
     */
    @JavascriptInterface
    public void clubAllActs(final String message) {
        if (callBack != null) {
            KLog.d("dev","clubAllActs: " + message);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.clubAllActs(message);
                }
            });
        }
    }

    /**
     * Forwards message unchanged to publicActLine.
     */
    @JavascriptInterface
    public void publicActLine(final String message) {
        if (callBack != null) {
            KLog.d("dev","publicActLine: " + message);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.publicActLine(message);
                }
            });
        }
    }

    /**
     * Forwards message unchanged to toActShare.
     */
    @JavascriptInterface
    public void toActShare(final String message) {
        if (callBack != null) {
            KLog.d("dev","toActShare: " + message);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.toActShare(message);
                }
            });
        }
    }

    /**
     * Forwards message unchanged to goInsurPay.
     */
    @JavascriptInterface
    public void goInsurPay(final String message) {
        if (callBack != null) {
            KLog.d("dev","goInsurPay: " + message);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.goInsurPay(message);
                }
            });
        }
    }

    /**
     * Forwards url unchanged to toWeiBo.
     */
    @JavascriptInterface
    public void toWeiBo(final String url) {
        if (callBack != null) {
            KLog.d("dev","toWeiBo: " + url);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.toWeiBo(url);

                }
            });
        }
    }

    /**
     * Forwards url unchanged to toEMail.
     */
    @JavascriptInterface
    public void toEMail(final String url) {
        if (callBack != null) {
            KLog.d("dev","toEMail: " + url);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.toEMail(url);

                }
            });
        }
    }

    /**
     * Forwards data unchanged to gotoActivityIndex.
     */
    @JavascriptInterface
    public void gotoActivityIndex(final String data) {
        if (callBack != null) {
            KLog.d("dev","gotoActivityIndex: " + data);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.gotoActivityIndex(data);
                }
            });
        }
    }

    /**
     * Forwards data unchanged to gotoInsuranceShop.
     */
    @JavascriptInterface
    public void gotoInsuranceShop(final String data) {
        if (callBack != null) {
            KLog.d("dev","gotoInsuranceShop: " + data);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.gotoInsuranceShop(data);
                }
            });
        }
    }

    /**
     * Forwards data unchanged to clearHistory.
     */
    @JavascriptInterface
    public void clearHistory(final String data) {
        if (callBack != null) {
            KLog.d("dev","clearHistory: " + data);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.clearHistory(data);
                }
            });
        }
    }

    /**
     * Unlike copyToPasteboard, this passes the page's own text to a dedicated callback instead of
     * sending CODE_LINK.
     */
    @JavascriptInterface
    public void copyToAppClipBoard(final String data) {
        if (callBack != null) {
            KLog.d("dev","copyToAppClipBoard: " + data);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.copyToAppClipBoard(data);
                }
            });
        }
    }

    /**
     * Opens the page url through goWebPage. Keep this distinct from goSystemBrowser, which has its
     * own callback.
     */
    @JavascriptInterface
    public void goWebPage(final String url) {
        if (callBack != null) {
            KLog.d("dev","打开网页: " + url);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.goWebPage(url);

                }
            });
        }
    }

    /**
     * Forwards url unchanged to goSystemBrowser.
     */
    @JavascriptInterface
    public void goSystemBrowser(final String url) {
        if (callBack != null) {
            KLog.d("dev","打开系统浏览器: " + url);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.goSystemBrowser(url);

                }
            });
        }
    }
    /**
     * Forwards url unchanged to goJinjuWeb.
     */
    @JavascriptInterface
    public void goJinjuWeb(final String url) {
        if (callBack != null) {
            KLog.d("dev","前往金桔购买保险: " + url);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.goJinjuWeb(url);

                }
            });
        }
    }





    /**
     * When calls arrive through this bridge, each method below runs on the main thread via the
     * Handler. Arguments arrive exactly as the page sent them, apart from contactService's
     * extracted id.
     */
    public interface OnJSCallBack {

        /**
         * itemCode is one of the ActShareItemAdapter constants sent by the eight share methods
         * above.
         */
        void onItemClick(String itemCode);

        /**
         * Reached from both edit() and modifyActivityDetail().
         */
        void edit();

        void webClickUser(long uid);

        void webClickClub(long clubId);

        void webClickImage(String urls, int index);

        void gotoPhoto(long albumId);

        void gotoGroup(long actId, long groupId);

        void savePhoto(String url);

        void gotoAct(int actId);

        /**
         * The parameter is named url, but it receives the bridge's data string unchanged.
         */
        void invitShareResult(String url);

        void onParseShareResult(String resultJson);

        void toAppShare(String resultJson);

        void shareToCollect();

        void onCheckUpdate();

        void recognitionUrl(String url);

        void onInviteJoinClub(int clubId);

        void orderUnPay(long unPayId);

        void mallToPay(String payInfo);

        void toAppPage(int status);

        void gotoRewardCenters(String json);

        void publishArt();

        void publishAct();

        /**
         * May receive null when the page sent invalid JSON, or an empty string when userId was
         * absent.
         */
        void contactService(String userId);

        void refundDetail(long orderId);

        void toShowTitle(String json);

        void toChallengeMatch(String json);

        void editMatchApplyInfo(String json);

        void toAppOtherShare(String json);

        void chgeTitleName(String titleName);

        /**
         * Receives the name string from goBack exactly as the page supplied it.
         */
        void goBack(String CallBackName);

        void isAgentAct(String userId);

        void waterMarkCamera();

        void actAddress(String url);

        void clubAllActs(String message);

        void publicActLine(String message);

        void goInsurPay(String message);

        void toActShare(String message);

        void toWeiBo(String url);

        void goWebPage(String url);

        void toEMail(String url);

        void goJinjuWeb(String url);

        void gotoInsuranceShop(String url);

        void gotoActivityIndex(String json);

        void goSystemBrowser(String url);

        void clearHistory(String data);

        void copyToAppClipBoard(String data);


    }
}
