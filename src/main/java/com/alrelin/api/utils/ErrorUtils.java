/*
 * Turns errors into a numeric code and a user-facing message. A static SparseArray maps server
 * error codes to strings from the error_utils array resource. getErrorString prefers a
 * server-supplied message and otherwise looks up the code. getErrorMsg maps a thrown exception to
 * a code/message Pair: Volley network errors get negative codes and resource strings, and
 * ApiException passes its own fields through.
 */
package com.alrelin.api.utils;

import android.util.Pair;
import android.util.SparseArray;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.alrelin.R;
import com.alrelin.base.http.ApiException;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.net.UnknownHostException;

public class ErrorUtils {

    /**
     * Filled once in the static block and only read afterwards.
     */
    private static SparseArray<String> errorMap = new SparseArray<>();

    static {
        // Running at class load, this needs the application context to exist already, and the
        // array needs at least 66 entries because index 65 is read.
        String[] values = WJApplication.getAppContext().getResources().getStringArray(R.array.error_utils);
        errorMap.put(100, values[0]);
        errorMap.put(101, values[1]);
        errorMap.put(102, values[2]);
        errorMap.put(103, values[3]);
        // Codes 106 and 1001 share values[4], so from 1002 onward each array index is one lower
        // than its position in this list.
        errorMap.put(106, values[4]);
        errorMap.put(1001, values[4]);
        errorMap.put(1002, values[5]);
        errorMap.put(1003, values[6]);
        errorMap.put(1004, values[7]);
        errorMap.put(1011, values[8]);
        errorMap.put(1012, values[9]);
        errorMap.put(1013, values[10]);
        errorMap.put(1014, values[11]);
        errorMap.put(1015, values[12]);
        errorMap.put(1016, values[13]);
        errorMap.put(2001, values[14]);
        errorMap.put(2002, values[15]);
        errorMap.put(2003, values[16]);
        errorMap.put(2101, values[17]);
        errorMap.put(2102, values[18]);
        errorMap.put(2103, values[19]);
        errorMap.put(3001, values[20]);
        errorMap.put(3011, values[21]);
        errorMap.put(3012, values[22]);
        errorMap.put(3013, values[23]);
        errorMap.put(3021, values[24]);
        errorMap.put(3022, values[25]);
        errorMap.put(3023, values[26]);
        errorMap.put(3024, values[27]);
        errorMap.put(3031, values[28]);
        errorMap.put(3032, values[29]);
        errorMap.put(3033, values[30]);
        errorMap.put(3034, values[31]);
        errorMap.put(3041, values[32]);
        errorMap.put(3042, values[33]);
        errorMap.put(3043, values[34]);
        errorMap.put(3044, values[35]);
        errorMap.put(3045, values[36]);
        errorMap.put(3046, values[37]);
        errorMap.put(3047, values[38]);
        errorMap.put(3051, values[39]);
        errorMap.put(3052, values[40]);
        errorMap.put(3053, values[41]);
        errorMap.put(3054, values[42]);
        errorMap.put(3061, values[43]);
        errorMap.put(3062, values[44]);
        errorMap.put(3063, values[45]);
        errorMap.put(3064, values[46]);
        errorMap.put(3071, values[47]);
        errorMap.put(4001, values[48]);
        errorMap.put(4002, values[49]);
        errorMap.put(4003, values[50]);
        errorMap.put(4012, values[51]);
        errorMap.put(5001, values[52]);
        errorMap.put(5002, values[53]);
        errorMap.put(5003, values[54]);
        errorMap.put(5004, values[55]);
        errorMap.put(5005, values[56]);
        errorMap.put(6001, values[57]);
        errorMap.put(6002, values[58]);
        errorMap.put(6003, values[59]);
        errorMap.put(6004, values[60]);
        errorMap.put(7001, values[61]);
        errorMap.put(7002, values[62]);
        errorMap.put(9001, values[63]);
        errorMap.put(9002, values[64]);
        errorMap.put(9003, values[65]);
    }

    /**
     * A non-empty msg always wins; otherwise the code is looked up, and SparseArray.get returns
     * null for an unmapped code.
     */
    public static String getErrorString(int code, String msg) {
        KLog.d("----code--"+code+"------msg----"+msg);
        if (StringUtils.notEmpty(msg)) {
            return msg;
        }
        String result;
        // Only reached when msg is empty, so code 104 yields that empty or null msg.
        if (code == 104) {
            result = msg;
        } else {
            result = errorMap.get(code);
        }
        return result;
    }

    /**
     * Returns (0, "") for a null throwable; any type not matched below also keeps code 0 and an
     * empty message.
     */
    public static Pair<Integer, String> getErrorMsg(Throwable e) {
        Pair<Integer, String> info;
        String msg = "";
        int code = 0;
        if (e == null) {
            return new Pair<>(code, msg);
        }
        KLog.e("ljq", e);
        // NoConnectionError is a Volley subclass of NetworkError, so it must be checked first or
        // it would fall into the -1 branch.
        if (e instanceof NoConnectionError) {
            msg = WJApplication.getAppContext().getString(R.string.msg_check_network);
            code = -3;
        } else if (e instanceof NetworkError) {
            msg = WJApplication.getAppContext().getString(R.string.msg_network_error);
            code = -1;
        } else if (e instanceof ServerError) {
            msg = WJApplication.getAppContext().getString(R.string.msg_server_error);
            code = -2;
        } else if (e instanceof TimeoutError) {
            msg = WJApplication.getAppContext().getString(R.string.msg_connect_timeout);
            code = -1;
        } else if (e instanceof ParseError) {
            code = -4;
            msg = "z";
        } else if (e instanceof AuthFailureError) {
            // auth failures keep the empty message and code 0
        } else if (e instanceof UnknownHostException) {
            msg = WJApplication.getAppContext().getString(R.string.msg_network_error);
            code = -1;
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // For an ApiException the server's code and message pass through unchanged, so the
            // code can be positive and can then be fed to getErrorString.
            msg = apiException.message;
            code = apiException.code;
        }
        KLog.d(msg);
        info = new Pair<>(code, msg);
        return info;
    }
}
