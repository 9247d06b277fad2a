/*
 * Prepares a multipart upload of a zip file together with the events JSON stored for a session.
 * When the field map is built, it reads the EVENTS_JSON row for eventsKey under the database lock.
 * It copies up to three values out of that JSON as plain fields, and puts the whole JSON into
 * requestJson after encrypting it with keyBytes and ivBytes, Base64-encoding it and URI-encoding
 * it. The zip bytes become the one file part, and the success listener, DeleteEventsListener, then
 * removes the events for the key it was given.
 */
package com.tordaza.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;

import androidx.media3.exoplayer.mediacodec.w;

import com.tordaza.database.EventsDatabase;
import com.tordaza.logging.AppLogger;
import com.tordaza.networkmodels.logging.LogLevel;
import com.tordaza.networkmodels.upload.ScreenUploadData;
import com.tordaza.utilities.CryptoUtils;
import com.tordaza.utilities.DebugLog;
import com.tordaza.utilities.LogBuilder;
import com.tordaza.utilities.SessionUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multipart request uploading a zip file together with the session's stored events JSON.
 *
 */
public final class EventsUploadRequest extends com.tordaza.external.volley.toolbox.k {

    public final String fileName;
    public final byte[] fileData;
    public final ScreenUploadData screenUploadData;
    public final Context context;
    public final EventsDatabase eventsDatabase;
    public final String eventsKey;
    /**
     * The key and IV handed to CryptoUtils.encrypt for requestJson; the same pair is used every
     * time the fields are built.
     */
    public final byte[] keyBytes;
    public final byte[] ivBytes;

    public EventsUploadRequest(String url, DeleteEventsListener listener, EventsErrorListener errorListener, String fileName, byte[] fileData,
           final ScreenUploadData screenUploadData, final Context context,
           final EventsDatabase eventsDatabase, final String eventsKey, byte[] keyBytes, byte[] ivBytes) {
        super(errorListener, listener, url);
        this.fileName = fileName;
        this.fileData = fileData;
        this.screenUploadData = screenUploadData;
        this.context = context;
        this.eventsDatabase = eventsDatabase;
        this.eventsKey = eventsKey;
        this.keyBytes = keyBytes;
        this.ivBytes = ivBytes;
    }

    @Override
    public final HashMap e() {
        // HttpStack copies a request's e() map into the connection headers, so this request
        // declares Content-Encoding gzip,deflate,br.
        String header = "Content-Encoding";
        String value = "gzip,deflate,br";
        return w.k(header, value);
    }

    @Override
    public final Map f() {
        HashMap params = new HashMap();
        params.put("screenDescription", screenUploadData.screenDescription);
        params.put("screenLengthSeconds", screenUploadData.screenLengthSeconds);
        params.put("deviceId", screenUploadData.deviceId);
        params.put("appSessionId", SessionUtils.getAppSessionId(context));
        params.put("platform", "1");
        params.put("zipFileName", fileName);
        params.put("appPackage", context.getPackageName());
        // pAsi is read from private preferences under prevAppSessionID, and is null when nothing
        // was saved there.
        SharedPreferences sharedPreferences = context.getSharedPreferences("TordaZa", Context.MODE_PRIVATE);
        params.put("pAsi", sharedPreferences.getString("prevAppSessionID", null));
        params.put("rv", "1.5.5");
        params.put("uploadTime", String.valueOf(System.currentTimeMillis()));
        EventsDatabase database = eventsDatabase;
        String key = eventsKey;
        String eventsJsonString = null;
        // The same monitor DeleteEventsListener locks while deleting, so this read does not
        // overlap that cleanup.
        synchronized (database) {
            try {
                try {
                    database.open();
                    String[] columns = new String[]{"EVENTS_JSON_STRING"};
                    String[] selectionArgs = new String[]{key};
                    // A failure anywhere in the open or the query is caught and logged, leaving
                    // eventsJsonString null.
                    Cursor cursor = database.sqlDatabase.query("EVENTS_JSON",
                            columns,
                            "EVENTS_JSON_SESSION_KEY=? ",
                            selectionArgs, null, null, null);
                    if (cursor != null) {
                        try {
                            // Only the first matching row is read; finding no row, or a missing
                            // column (index -1), also leaves the string null.
                            if (cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndex("EVENTS_JSON_STRING");
                                if (columnIndex != -1) {
                                    eventsJsonString = cursor.getString(columnIndex);
                                    AppLogger.getInstance().log(LogLevel.INFO, LogBuilder.getInstance().createEntry("b", "eventsJsonString: " + eventsJsonString));
                                }
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                } catch (Exception e) {
                    AppLogger.getInstance().log(LogLevel.ERROR, LogBuilder.getInstance().createEntry("b", LogBuilder.getInstance().stackTraceOf(e)));
                    e.printStackTrace();
                }
            } finally {
                // The database is closed whether or not the read threw; the size logged below is 0
                // when nothing was read.
                database.close();
            }
            AppLogger.getInstance().log(LogLevel.INFO, LogBuilder.getInstance().createEntry("b",
                    "EventsJsonString:  Size: " + (eventsJsonString != null ? eventsJsonString.length() : 0)));
        }
        AppLogger.getInstance().log(LogLevel.INFO, LogBuilder.getInstance().createEntry("r", "Events JSON String: " + eventsJsonString));
        // Without stored JSON, requestJson is set to an empty string and no rule fields are added.
        if (eventsJsonString != null) {
            try {
                JSONObject jSONObj = new JSONObject(eventsJsonString);
                // Each of these three keys is added only when present. Its value is taken with
                // getString, which turns a non-string value such as a number into its text.
                if (jSONObj.has("validRuleIds")) {
                    params.put("validRuleIds", jSONObj.getString("validRuleIds"));
                }
                if (jSONObj.has("validBIds")) {
                    params.put("validBIds", jSONObj.getString("validBIds"));
                }
                if (jSONObj.has("rulesAppliedOn")) {
                    params.put("rulesAppliedOn", jSONObj.getString("rulesAppliedOn"));
                }
            } catch (JSONException jsonexception) {
                // Malformed JSON only costs the rule fields; the same raw string is still
                // encrypted into requestJson below.
                AppLogger.getInstance().log(LogLevel.ERROR, LogBuilder.getInstance().createEntry("o", LogBuilder.getInstance().stackTraceOf(jsonexception)));
                DebugLog.logger.log(Level.INFO, "VNM: " + jsonexception.getMessage());
            }
            // The UTF-8 bytes are encrypted, Base64-encoded without line wraps and cleared of any
            // whitespace. They are then URI-encoded so that '+', '/' and '=' become escapes: for
            // example, the Base64 text ab+/= turns into ab%2B%2F%3D.
            String encodedText = Uri.encode(Base64.encodeToString(
                    CryptoUtils.encrypt(keyBytes, ivBytes, eventsJsonString.getBytes(StandardCharsets.UTF_8)),
                    Base64.NO_WRAP).replaceAll("[\\n\\s]", ""));
            params.put("requestJson", encodedText);
        } else {
            params.put("requestJson", "");
        }
        return params;
    }

    @Override
    public final HashMap h() {
        HashMap<String, com.tordaza.external.volley.toolbox.j> parts = new HashMap<>();
        String name = fileName;
        byte[] data = fileData;
        String type = "application/zip";
        // The zip bytes form the only file part, named zipMultipartFile and typed application/zip;
        // the same fileName is also sent in the zipFileName field.
        parts.put("zipMultipartFile", new com.tordaza.external.volley.toolbox.j(name, data, type));
        return parts;
    }
}
