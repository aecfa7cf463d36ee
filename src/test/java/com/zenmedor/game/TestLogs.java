package com.zenmedor.game;

import org.robolectric.shadows.ShadowLog;

final class TestLogs {
    /**
     * The messages logged under tag that start with prefix, in order, as "[first, second]".
     */
    static String messages(String tag, String prefix) {
        StringBuilder messages = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                messages.append(messages.length() == 0 ? "" : ", ").append(item.msg);
            }
        }
        return "[" + messages + "]";
    }
}
