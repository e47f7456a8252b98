/*
 * Parses a face store list response into a status code and two lists of FaceInfo, one for banners
 * and one for faces. Each list is built from the matching JSON array, in array order.
 */
package com.alrelin.widget.emoInput;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaceShopListInfo {
    private int status;
    private List<FaceInfo> banners;
    private List<FaceInfo> faces;

    public FaceShopListInfo(JSONObject json) throws JSONException {
        // optInt gives 0 when status is absent, unlike the arrays below.
        status = json.optInt("status");
        banners = new ArrayList<FaceInfo>();
        faces = new ArrayList<FaceInfo>();

        // getJSONArray throws JSONException if "banners" or "faces" is missing or not an array, so
        // a partial response fails the whole parse.
        JSONArray bannersJson = json.getJSONArray("banners");
        for (int i=0; i<bannersJson.length(); i++) {
            JSONObject jsonBannerInfo = (JSONObject)bannersJson.opt(i);

            FaceInfo faceInfo = new FaceInfo(jsonBannerInfo);
            banners.add(faceInfo);
        }


        JSONArray facesJson = json.getJSONArray("faces");
        for (int i=0; i<facesJson.length(); i++) {
            JSONObject jsonFacesInfo = (JSONObject)facesJson.opt(i);

            FaceInfo faceInfo = new FaceInfo(jsonFacesInfo);
            faces.add(faceInfo);
        }
    }

    public List<FaceInfo> getBanners() {
        return banners;
    }

    public void setBanners(List<FaceInfo> banners) {
        this.banners = banners;
    }

    public List<FaceInfo> getFaces() {
        return faces;
    }

    public void setFaces(List<FaceInfo> faces) {
        this.faces = faces;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
