/*
 * Connects a rich-text toolbar to a rich-content layout so that toolbar actions restyle the
 * focused text item, open an image picker, or insert a video. attach() must run before the other
 * instance methods, because it stores both views and installs every listener; fillRichText and
 * getRichText simply delegate to the container. A video URL is entered in a dialog, checked
 * locally, then sent to the server through insertVideo, and an accepted response becomes a new
 * content item in the container. The host forwards lifecycle events through the Destroy and
 * OnActivityResult listeners.
 */
package com.alrelin.ui.act;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.trello.navi.Listener;
import com.trello.navi.model.ActivityResult;
import com.alrelin.R;
import com.alrelin.api.data.activity.RichTextContentInfo;
import com.alrelin.api.data.common.WordStyleInfo;
import com.alrelin.api.repositories.WJException;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.base.Api;
import com.alrelin.base.http.ApiException;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.act.view.RichTextBar;
import com.alrelin.utils.KeyBoardEventDetector;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.act.ActRichImageItemRender;
import com.alrelin.widget.act.ActRichTextItemRender;
import com.alrelin.widget.act.RichLinearLayout;
import com.alrelin.widget.editor.RichEditText;
import com.alrelin.widget.popup.dialog.PopupVideoInputDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * 富文本编辑组件
 */
public class RichTextComponent {

    private final Activity context;

    private final int maxImages;

    /**
     * Request code handed to the image picker and matched again in OnActivityResult to recognise
     * the picker's result.
     */
    private final int imageSelectorRequestCode = 10086;

    private RichTextBar richToolBar;

    private RichLinearLayout richContent;

    private ActivityApi api;

    public RichTextComponent(Activity context, int maxImage) {
        this.context = context;
        this.maxImages = maxImage;
        this.api = Api.getInstance().create(ActivityApi.class);
    }

    /**
     * Optional callback run when the toolbar asks for a preview; while it is unset, that request
     * does nothing.
     */
    private Action0 previousCall;

    public void previousCallback(Action0 callback) {
        previousCall = callback;
    }

    /**
     * 绑定 RichContent & RichToolBar
     *
     * @param richToolBar 富文本工具栏
     * @param richContent 富文本容器
     */
    public void attach(RichTextBar richToolBar, RichLinearLayout richContent) {
        this.richToolBar = richToolBar;
        this.richContent = richContent;
        // Hides the toolbar whenever the soft keyboard closes; keyboard-shown events leave the
        // toolbar as it is.
        new KeyBoardEventDetector(context, new KeyBoardEventDetector.KeyBoardEventListener() {
            @Override
            public void onSoftKeyboardShown(boolean isShowing, int keyboardHeight) {
                if (!isShowing) {
                    RichTextComponent.this.richToolBar.setVisibility(false);
                }
            }
        });
        richContent.setOnTabBarListener(new RichLinearLayout.OnTabBarChangeListener() {
            @Override
            public void onTabBarChange(View view, boolean show) {
                RichTextComponent.this.richToolBar.setVisibility(show);
                // When a text item gets the tab bar, the toolbar's current color, size and bold
                // settings are pushed onto its editor, so new typing matches what the toolbar
                // shows.
                if (show && view instanceof ActRichTextItemRender) {
                    ActRichTextItemRender render = (ActRichTextItemRender) view;
                    render.getEditor().toggleColor(RichTextComponent.this.richToolBar.getColor());
                    render.getEditor().toggleSize(RichTextComponent.this.richToolBar.isSize());
                    render.getEditor().toggleBold(RichTextComponent.this.richToolBar.isBold());
                }
            }
        });
        this.richToolBar.setOnRichTextListener(new RichTextBar.OnRichTextListener() {

            @Override
            public void updateStyle(WordStyleInfo style) {
                // Style, color, bold and size changes apply only to the currently focused item;
                // with nothing focused they are dropped.
                if (richContent.focusView != null) {
                    ((ActRichTextItemRender) richContent.focusView).setStyle(style);
                }
            }

            @Override
            public void color(int color) {
                if (richContent.focusView != null) {
                    RichEditText mEdtCur = ((ActRichTextItemRender) richContent.focusView).getEditor();
                    if (mEdtCur != null) {
                        mEdtCur.toggleColor(color);
                    }
                }
            }

            @Override
            public void bold(boolean isBold) {
                if (richContent.focusView != null) {
                    RichEditText mEdtCur = ((ActRichTextItemRender) richContent.focusView).getEditor();
                    if (mEdtCur != null) {
                        mEdtCur.toggleBold(isBold);
                    }
                }
            }

            @Override
            public void size(boolean enlarge) {
                if (richContent.focusView != null) {
                    RichEditText mEdtCur = ((ActRichTextItemRender) richContent.focusView).getEditor();
                    if (mEdtCur != null) {
                        mEdtCur.toggleSize(enlarge);
                    }
                }
            }

            @Override
            public void selectImage() {
                // The keyboard is hidden first so that it does not stay open over the picker.
                if (richContent.focusView != null) {
                    UIHelper.hideInputMethod(richContent.focusView);
                }

                // Remaining quota is maxImages minus the images already in the container; e.g.
                // maxImages 9 with 7 selected lets the picker return up to 2, while 9 selected
                // shows the limit toast instead.
                int remainCount = maxImages - richContent.getSelectedImageCount();
                if (remainCount > 0) {
                    ImageSelectorUtils.getGalleryAndCameraPicture(context, true, remainCount, imageSelectorRequestCode);
                } else {
                    UIHelper.ToastMessage(context, StringHandler.getString(R.string.excced_image_max_count, maxImages));
                }
            }

            @Override
            public void insertVideo() {
                showVideoUrlInputDialog();
            }

            @Override
            public void startPreview() {
                if (previousCall != null) {
                    previousCall.call();
                }
            }
        });
    }

    public void fillRichText(List<RichTextContentInfo> content) {
        richContent.updateData(content);
    }

    public List<HashMap> getRichText() {
        return richContent.getRichDatas();
    }

    private PopupVideoInputDialog dialog;

    private void showVideoUrlInputDialog() {
        dialog = new PopupVideoInputDialog(context);
        // The callback returns false in every branch; the dialog is closed only from validateUrl's
        // accepted path.
        dialog.setInputCallBack(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                // A URL that fails the local check shows an error in the dialog and makes no
                // network call.
                if (!StringUtils.validUrl(s)) {
                    dialog.showError(StringHandler.getString(R.string.msg_invalidate_url));
                } else {
                    validateUrl(s);
                }
                return false;
            }
        });
        dialog.show();
    }

    private void validateUrl(String s) {
        // The subscription is kept so that Destroy can cancel it; each new request overwrites the
        // previous reference.
        subscribe = api.insertVideo(s)
                .compose(RxSchedulers.<JsonObject>io())
                .subscribe(new HttpSubscriber<JsonObject>(context, true, "", true, false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors other than ApiException and WJException are reported as a
                        // connection timeout; those two types get only the superclass handling.
                        if (!(e instanceof ApiException) && !(e instanceof WJException)) {
                            UIHelper.ToastErrorMessage(context, R.string.msg_connect_timeout);
                        }
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        super.onNext(jsonObject);
                        int status = jsonObject.getAsJsonPrimitive("status").getAsInt();
                        // A status of 0 only shows the server's msg, when it is non-empty, as an
                        // error toast and leaves the dialog open.
                        if (status == 0) {
                            JsonPrimitive msgObject = jsonObject.getAsJsonPrimitive("msg");
                            if (msgObject != null) {
                                String msg = msgObject.getAsString();
                                if (StringUtils.notEmpty(msg)) {
                                    UIHelper.ToastErrorMessage(context, msg);
                                }
                            }

                        } else {
                            String msg = jsonObject.getAsJsonPrimitive("msg").getAsString();
                            // For any other status, a non-empty msg other than "normal"
                            // (case-insensitive) is shown inside the dialog if it is still
                            // showing; an empty msg or "normal" counts as accepted.
                            if (!StringUtils.isEmpty(msg) && !"normal".equalsIgnoreCase(msg)) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.showError(msg);
                                }
                            } else {
                                // On acceptance the dialog is dismissed and cleared before the
                                // item is inserted, so later errors are not shown in a closed
                                // dialog.
                                if (dialog != null) {
                                    dialog.dismiss();
                                    dialog = null;
                                }
                                String videoUrl = jsonObject.getAsJsonPrimitive("value").getAsString();
                                RichTextContentInfo videoContent = new RichTextContentInfo();
                                // The new item has type 4 and the returned value as its URL;
                                // thumbnail is set only when the response contains one.
                                videoContent.type = 4;
                                videoContent.value = videoUrl;
                                if (jsonObject.has("thumbnail")) {
                                    videoContent.thumbnail = jsonObject.getAsJsonPrimitive("thumbnail").getAsString();
                                }
                                richContent.insertMedia(Arrays.asList(videoContent));
                            }
                        }
                    }
                });
    }

    private Subscription subscribe;

    /**
     * Cancels a pending video request, so its callbacks no longer touch the dialog or the
     * container after the host is destroyed.
     */
    public final Listener<Void> Destroy = new Listener<Void>() {
        @Override
        public void call(Void item) {
            if (subscribe != null && !subscribe.isUnsubscribed()) {
                subscribe.unsubscribe();
            }
        }
    };

    /**
     * 更新容器中特定索引的图片路径
     *
     * @param index     更新特定索引的图片
     * @param localPath 图片路径
     * @param container 容器
     */
    public static void updateImagePath(int index, String localPath, ViewGroup container) {
        // An index past the last child only logs a warning; a child at that index that is not an
        // image item is skipped without any message.
        if (index >= container.getChildCount()) {
            KLog.w("update image path fail, container.childCount less than expert");
        } else {
            View v = container.getChildAt(index);
            if (v instanceof ActRichImageItemRender) {
                ActRichImageItemRender render = (ActRichImageItemRender) v;
                render.updateImage(localPath);
            }
        }
    }

    public final Listener<ActivityResult> OnActivityResult = new Listener<ActivityResult>() {
        @Override
        public void call(ActivityResult activityResult) {
            // Other request codes are ignored; a null or empty list of picked paths adds nothing,
            // otherwise the paths are appended to the container as local images.
            if (activityResult.requestCode() == imageSelectorRequestCode) {
                List<String> result = ImageSelectorUtils.parseActivityResult(188, activityResult.resultCode(), activityResult.data());
                if (result != null && result.size() > 0) {
                    RichTextComponent.this.richContent.addLocalImages(result);
                }
            }
        }
    };

}
