/*
 * Sets each moment's ContentInfo.mType, its list item type. The type comes from ctype and
 * isOriginal, and for general moments also from whether there is an activity and how many images
 * there are. setMultiAdapterType dispatches on ctype to one setter per kind, and each setter
 * writes a MomentType ordinal into the content. Because ordinals are stored, reordering MomentType
 * changes the stored values.
 */
package com.alrelin.utils;

import com.alrelin.api.data.moments.ContentInfo;
import com.alrelin.api.data.moments.ContentTypeInfo;
import com.alrelin.ui.adapter.moments.MultiMomentAdapter.MomentType;

public class MomentAdapterUtils {

    public static final int ERROR = 99;

    /**
     * 获取判断是否那种类型的条目
     */
    public static boolean setMultiAdapterType(ContentTypeInfo _mInfo) {
        // Returns false for null input or an unknown ctype. It returns true for each known ctype,
        // even when the setter leaves mType unchanged, as with ctype 2 and isOriginal 2.
        if (_mInfo == null || _mInfo.contentInfo == null){
            return false;
        }
        switch (_mInfo.ctype) {
            case 1:
                //一般动态;
                setType1(_mInfo.contentInfo);
                break;
            case 2:
                // 文字内容
                setType2(_mInfo.contentInfo);
                break;
            case 3:
                // 活动内容
                setType3(_mInfo.contentInfo);
                break;
            case 4:
                // 秀照片
                setType4(_mInfo.contentInfo);
                break;
            case 5:
                //照片分享
                setType5(_mInfo.contentInfo);
                break;
            case 6:
                //空动态
                setTypeEmpty(_mInfo.contentInfo);
                break;
            case 7:
                //红包动态
                setType7(_mInfo.contentInfo);
                break;
            // ctype -1 maps to SHARE_DELETE through setType6.
            case -1:
                //分享已删除
                setType6(_mInfo.contentInfo);
                break;
            case 10:
                //别人分享的独立链接
                setType10(_mInfo.contentInfo);
                break;
            default:
               return false;
        }
        return true;
    }

    /**
     * Only isOriginal 0 or 1 changes mType; any other value leaves it as it was.
     */
    private static void setType1(ContentInfo _mContent) {
        if (_mContent.isOriginal == 0) {// 分享
            if (_mContent.activity != null){
                // Shared with an activity: no images or an empty list gives ONLY_CHAR_SHARE, one
                // image gives SINGLE_PIC_SHARE, and any other count, such as 2 or 5, gives
                // THREE_PICS_SHARE.
                if (_mContent.images == null || _mContent.images.size() <= 0) {//无图的，分享
                    _mContent.mType = MomentType.ONLY_CHAR_SHARE.ordinal();
                } else {//有图的
                    int size = _mContent.images.size();
                    switch (size) {
                        case 1:// 1张照片, 分享
                            _mContent.mType = MomentType.SINGLE_PIC_SHARE.ordinal();
                            break;
                        case 3:// 3张照片, 分享
                            _mContent.mType = MomentType.THREE_PICS_SHARE.ordinal();
                            break;
                        default:
                            _mContent.mType = MomentType.THREE_PICS_SHARE.ordinal();
                            break;
                    }
                }
            }else{
                // Shared without an activity: null images leave mType unchanged, while an empty
                // list falls to the default and gives THREE_PICS_WITH_ACT_SHARE.
                if (_mContent.images == null){
                    return;
                }
                int size = _mContent.images.size();
                switch (size) {
                    case 1:// 1张照片, 分享
                        _mContent.mType = MomentType.SINGLE_PIC_WITH_ACT_SHARE.ordinal();
                        break;
                    case 3:// 3张照片, 分享
                        _mContent.mType = MomentType.THREE_PICS_WITH_ACT_SHARE.ordinal();
                        break;
                    default:
                        //其他数量按三张照片处理
                        _mContent.mType = MomentType.THREE_PICS_WITH_ACT_SHARE.ordinal();
                        break;
                }
            }
        }else if (_mContent.isOriginal == 1){// 原创
            if (_mContent.activity != null){
                // Original with an activity: counts 1, 3, 4, 6 and 9 have their own types, and
                // other counts such as 2 or 7 give SHOW_PICS_THREE. An empty image list matches
                // neither this block nor the null check below, so mType stays unchanged.
                if (_mContent.images != null && _mContent.images.size() > 0) {//有图
                    int size = _mContent.images.size();
                    switch (size) {
                        case 1:// 1张照片
                            _mContent.mType = MomentType.SINGLE_PIC.ordinal();
                            break;
                        case 3:// 3张照片
                            _mContent.mType = MomentType.SHOW_PICS_THREE.ordinal();
                            break;
                        case 4:// 4张照片
                            _mContent.mType = MomentType.SHOW_PICS_FOUR.ordinal();
                            break;
                        case 6:// 6张照片
                            _mContent.mType = MomentType.SHOW_PICS_SIX.ordinal();
                            break;
                        case 9:// 9张照片
                            _mContent.mType = MomentType.SHOW_PICS_NIGHT.ordinal();
                            break;
                        default:
                            //其他数量按三张照片处理
                            _mContent.mType = MomentType.SHOW_PICS_THREE.ordinal();
                            break;
                    }
                }
                // Null images mean a text-only moment.
                if (_mContent.images == null){
                    _mContent.mType = MomentType.ONLY_CHAR.ordinal();
                }
            }else{
                // Original without an activity: null images leave mType unchanged. 0 images give
                // ONLY_CHAR_SHARE, 1 gives SINGLE_PIC_WITH_ACT, and any other count gives
                // THREE_PICS_WITH_ACT.
                if (_mContent.images == null){
                    return;
                }
                int size = _mContent.images.size();
                switch (size) {
                    case 0:// 0张照片,算分享类型
                        _mContent.mType = MomentType.ONLY_CHAR_SHARE.ordinal();
                        break;
                    case 1:// 1张照片
                        _mContent.mType = MomentType.SINGLE_PIC_WITH_ACT.ordinal();
                        break;
                    case 3:// 3张照片
                        _mContent.mType = MomentType.THREE_PICS_WITH_ACT.ordinal();
                        break;
                    default:
                        //其他数量按三张照片处理
                        _mContent.mType = MomentType.THREE_PICS_WITH_ACT.ordinal();
                        break;
                }
            }
        }
    }

    private static void setType2(ContentInfo _mContent) {
        // isOriginal values other than 0 and 1 leave mType unchanged, and setType3 and setType7
        // follow the same rule.
        switch (_mContent.isOriginal) {
            case 1://原创
                _mContent.mType = MomentType.ARTICLE.ordinal();
                break;
            case 0://分享
                _mContent.mType = MomentType.ARTICLE_SHARE.ordinal();
                break;
        }
    }

    private static void setType3(ContentInfo _mContent) {
        switch (_mContent.isOriginal) {
            case 1://原创
                _mContent.mType = MomentType.ACTIVITY.ordinal();
                break;
            case 0://分享
                _mContent.mType = MomentType.ACTIVITY_SHARE.ordinal();
                break;
        }
    }

    private static void setType4(ContentInfo _mContent) {//上传照片
        // Only original uploads get a type here, while setType5 types only shares.
        if (_mContent.isOriginal == 1){
            _mContent.mType = MomentType.UPLOAD_PHOTOS.ordinal();
        }
    }

    private static void setType5(ContentInfo _mContent) {//照片更新分享
        if (_mContent.isOriginal == 0){
            _mContent.mType = MomentType.UPLOAD_PHOTOS_SHARE.ordinal();
        }
    }

    public static void setType6(ContentInfo _mContent) {//分享删除
        _mContent.mType = MomentType.SHARE_DELETE.ordinal();
    }

    public static void setType7(ContentInfo _mContent) {// 红包动态
        switch (_mContent.isOriginal) {
            case 1://红包原创
                _mContent.mType = MomentType.RED_PACKET.ordinal();
                break;
            case 0://红包分享
                _mContent.mType = MomentType.RED_PACKET_SHARE.ordinal();
                break;
        }
    }

    public static void setType10(ContentInfo _mContent) {//别人分享的独立链接
        _mContent.mType = MomentType.URL_SHARE.ordinal();
    }

    public static void setTypeEmpty(ContentInfo _mContent) {//空动态
        _mContent.mType = MomentType.MOMENT_EMPTY.ordinal();
    }



}
