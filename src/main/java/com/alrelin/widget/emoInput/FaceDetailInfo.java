package com.alrelin.widget.emoInput;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情包详情：包信息、说明，以及包内每个表情（faces，按服务器顺序）。
 * 缺少的字符串键读为空串，整数键读为 0；没有 faces 时为空列表。
 */
public class FaceDetailInfo {
    private String packageID;
    private String name;
    private String img;
    private String banner;
    private String url;
    private String buttonText;
    private String description;
    private String copyright;
    private String tips;
    private int isAdded;
    private int isAllowDownload;
    private FaceDescInfo illustration;
    private List<FaceInfo> faces = new ArrayList<FaceInfo>();

    public FaceDetailInfo(JSONObject json) throws JSONException {
        packageID = json.optString("packageID");
        name = json.optString("name");
        img = json.optString("img");
        banner = json.optString("banner");
        url = json.optString("url");
        buttonText = json.optString("buttonText");
        description = json.optString("description");
        copyright = json.optString("copyright");
        tips = json.optString("tips");
        isAdded = json.optInt("isAdded");
        isAllowDownload = json.optInt("isAllowDownload");
        JSONObject illustrationJson = json.optJSONObject("illustration");
        illustration = new FaceDescInfo(illustrationJson != null ? illustrationJson : new JSONObject());
        JSONArray facesJson = json.optJSONArray("faces");
        if (facesJson != null) {
            for (int i = 0; i < facesJson.length(); i++) {
                faces.add(new FaceInfo(facesJson.getJSONObject(i)));
            }
        }
    }

    public String getPackageID() {
        return packageID;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getBanner() {
        return banner;
    }

    public String getUrl() {
        return url;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDescription() {
        return description;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getTips() {
        return tips;
    }

    public int getIsAdded() {
        return isAdded;
    }

    public int getIsAllowDownload() {
        return isAllowDownload;
    }

    public FaceDescInfo getIllustration() {
        return illustration;
    }

    public List<FaceInfo> getFaces() {
        return faces;
    }
}
