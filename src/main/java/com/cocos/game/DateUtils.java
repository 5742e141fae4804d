package com.cocos.game;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

public class DateUtils {

    public static boolean getDisplayTime(long initTime) {
        return isYesterday(initTime);
    }

    public static boolean isYesterday(long dateProcess) {
        LocalDate yesterday = Instant.ofEpochMilli(dateProcess)
                .atZone(ZoneId.systemDefault())
                .toLocalDate();
        return yesterday.equals(LocalDate.now().minusDays(1));
    }

}
