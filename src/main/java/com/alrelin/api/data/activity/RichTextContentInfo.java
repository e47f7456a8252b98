/*
 * Holds one rich-text content item parsed from a JSON object: its kind (type), value, dimensions
 * and thumbnail, plus bold, size and color styling whose getters apply the defaults.
 */
package com.alrelin.api.data.activity;

import android.graphics.Color;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class RichTextContentInfo implements Serializable{
	
	public static final int TYPE_TEXT = 1;
	public static final int TYPE_IMAGE = 2;
	public static final int TYPE_VIDEO = 4;
	
	
	public int type;
	public String value;
	public int width;
	public int height;
	public String thumbnail;
	
	public int bold = 0;
	public int size = 0;
    public static final int DEFAULT_COLOR = 0xff000000;
	private int color = DEFAULT_COLOR;

	
	public RichTextContentInfo(){
		
	}
	

	public RichTextContentInfo(JSONObject obj) throws JSONException {
        if(obj == null) {
            return;
        }

		type = obj.optInt("type");
		value = obj.optString("value");
		width = obj.optInt("width");
		height = obj.optInt("height");
		thumbnail = obj.optString("thumbnail");

        if(obj.has("bold")){
            bold = obj.optInt("bold");
        }

        if(obj.has("size")){
            size = obj.optInt("size");
        }

        // A string starting with "#" goes through Color.parseColor, which throws on a malformed
        // string; the catch below turns that into DEFAULT_COLOR. Any other value is read as an
        // int, falling back to DEFAULT_COLOR when it is not numeric.
        if(obj.has("color")){
            try {
                String colorStr = obj.optString("color");
				if (colorStr.startsWith("#"))
					color = Color.parseColor(colorStr);
				else
					color = obj.optInt("color", DEFAULT_COLOR);
			} catch (Exception e) {
            	color = DEFAULT_COLOR;
			}
        }
	}

	/**
	 * A stored 0, which is fully transparent black, is returned as the opaque black DEFAULT_COLOR.
	 */
	public int getColor() {
		return color == 0 ? DEFAULT_COLOR : color;
	}

    public boolean isBold(){
        return bold == 1;
    }

    public boolean isSize(){
        return size >= 2;
    }
}
