package com.valvavio.experianinfotech;

import android.content.Context;
import android.content.Intent;

public final class CommonUtilities {

    // The server's URL
    static final String SERVER_URL = "http://www.push-server.example/Messaging/Device/RegisterDevice?";
    
    // Google project id
    static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * Tag used on log messages.
     */
    static final String TAG = "AndroidHive GCM";

    /**
     * displayMessage broadcasts under this action, so receivers must register for this exact
     * string.
     */
    static final String DISPLAY_MESSAGE_ACTION = "com.valvavio.experianinfotech.DISPLAY_MESSAGE";

    static final String EXTRA_MESSAGE = "message";

    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    static void displayMessage(Context context, String message) {
        // The text travels under EXTRA_MESSAGE, so receivers must read it with that key.
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
