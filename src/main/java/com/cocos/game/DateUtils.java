/*
 * Checks whether a millisecond timestamp falls on the day before today in the device's default
 * time zone. getDisplayTime only passes the value on to isYesterday.
 */
package com.cocos.game;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

public class DateUtils {

    public static boolean getDisplayTime(long initTime) {
        return isYesterday(initTime);
    }

    public static boolean isYesterday(long timeMillis) {
        LocalDate date = Instant.ofEpochMilli(timeMillis)
                .atZone(ZoneId.systemDefault())
                .toLocalDate();
        return date.equals(LocalDate.now().minusDays(1));
    }

}
