/*
 * Parses server timestamps in several shapes and turns them into display text: relative ages,
 * expiry phrases, dates, list headers, countdowns and localised hours. parserAllDateFormats
 * chooses a parser by looking for "Z", "UTC" or a space. The parsers fall back to
 * dateFromStringISO8601, which returns the current time when nothing parses, so callers get a Date
 * rather than an exception for bad text. FlavorsUtils checks switch unit words, month names and
 * the hour format between app variants. Each formatter is created per call, so no SimpleDateFormat
 * instance is shared.
 */
package com.brimelio.homeinsurance.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import uk.co.elnero.android.R;
import uk.co.elnero.android.core_tenant.FlavorsUtils;

public class DateHelper {

    /**
     * Uses the default locale and time zone, so the day shown depends on the device setting.
     */
    public static String formatDateStringDMY(Date date){
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        return dateFormat.format(date);
    }

    /*
    * Use it with input format is: yyyy-MM-dd'T'HH:mm:ss'Z'
    * out put format is yyyy_MM_dd_HH_mm_ss
    * */
    public static String formatDateString(String dateString){
        // Both formats use the same default time zone, and the 'Z' is only matched as a literal,
        // so the field values pass through unchanged and only the separators change. Unparsable
        // text gives "".
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK);
        SimpleDateFormat output = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.UK);
        String formatDate = null;
        try {
            formatDate = output.format(input.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
            formatDate = "";
        }

        return formatDate;
    }

    /**
     * Returns how long ago timeStamp was, as a count and a unit word. Hours, minutes and seconds
     * are each the whole elapsed time truncated to that unit, so only the largest nonzero unit is
     * shown; for example, 90 minutes gives hours = 1 and "1 hour".
     */
    public static String getOnlyHoursString(String timeStamp) {
        String TIME_STAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
        Calendar currentCalendar = Calendar.getInstance();
        SimpleDateFormat currentTimeStampFormat = new SimpleDateFormat(TIME_STAMP_FORMAT);
        Date dateFromServer = null;
        try {
            // A numeric offset parses here. Other shapes, including a literal "Z", go to the
            // multi-format parser, which falls back to the current time rather than null.
            dateFromServer = currentTimeStampFormat.parse(timeStamp);
        } catch (ParseException e) {
            e.printStackTrace();
            dateFromServer = parserAllDateFormats(timeStamp);
        }

        // The calendar only carries the elapsed milliseconds, and getTimeInMillis returns them
        // unchanged. A timestamp in the future gives a negative difference, which ends in the
        // seconds branch with a negative count.
        currentCalendar.setTimeInMillis(System.currentTimeMillis() - dateFromServer.getTime());

        int hours = (int)milisToHours(currentCalendar.getTimeInMillis());
        int minutes = (int)milisToMinutes(currentCalendar.getTimeInMillis());
        int seconds = (int)milisToSeconds(currentCalendar.getTimeInMillis());

        String diffrenceTime = "";

        // Days appear only above 24 hours: exactly 24 hours still reads "24 hours", while 49 hours
        // reads "2 days".
        if(hours > 24){
            diffrenceTime = String.valueOf(hours/24) +
                    (FlavorsUtils.INSTANCE.isANWBAppVariant() ? " dagen" : " days");
        } else if(hours > 0){
            if(hours == 1){
                diffrenceTime = String.valueOf(hours) +
                        (FlavorsUtils.INSTANCE.isANWBAppVariant() ? " ure" : " hour");
            }else {
                diffrenceTime = String.valueOf(hours) +
                        (FlavorsUtils.INSTANCE.isANWBAppVariant() ? " uren" : " hours");
            }
        } else if(minutes > 0){
            if(minutes == 1) {
                diffrenceTime = String.valueOf(minutes) +
                        (FlavorsUtils.INSTANCE.isANWBAppVariant() ? " minute" : " minute");
            } else {
                diffrenceTime = String.valueOf(minutes) +
                        (FlavorsUtils.INSTANCE.isANWBAppVariant() ? " minuten" : " minutes");
            }
        } else {
            diffrenceTime = String.valueOf(seconds) +
                    (FlavorsUtils.INSTANCE.isANWBAppVariant() ? " seconden" : " seconds");
        }

        return diffrenceTime;
    }


    /**
     * Normalises the zone suffix before parsing. A string of at most 20 characters has "Z"
     * replaced by "+00:00", and one of 21 or 22 characters, such as one ending in "+01", gets
     * ":00" appended. Any parse or pattern failure returns the current time.
     */
    public static Date dateFromStringISO8601(String dateString) {
        SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZZ", Locale.UK);
        if (dateString.length() <= 20) {

            dateString = dateString.replace("Z", "+00:00");
        } else if (dateString.length() <= 22) {
            dateString = dateString + ":00";
        }
        try {
            return iso8601Format.parse(dateString);
        } catch (ParseException e) {
        } catch (IllegalArgumentException e) {
        }
        return new Date();
    }

    /**
     * Parses a T-separated timestamp with a numeric offset such as +0100; any other text goes to
     * the ISO 8601 fallback.
     */
    public static Date dateArmingTime(String dateString) {
        SimpleDateFormat adapterDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK);
        try {
            return adapterDateTimeFormat.parse(dateString);
        } catch (ParseException e) {
            return dateFromStringISO8601(dateString);
        }
    }

    /**
     * Same as dateArmingTime, but with a space between the date and the time.
     */
    public static Date dateArmingTimeNoT(String dateString) {
        SimpleDateFormat adapterDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.UK);
        try {
            return adapterDateTimeFormat.parse(dateString);
        } catch (ParseException e) {
            return dateFromStringISO8601(dateString);
        }
    }

    /**
     * Reads the trailing literal Z as UTC by setting the formatter to GMT, unlike
     * formatDateString.
     */
    public static Date dateArmingTimeZFormat(String dateString) {
        SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso8601Format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return iso8601Format.parse(dateString);
        } catch (ParseException e) {
            return dateFromStringISO8601(dateString);
        }
    }

    /**
     * Expects a space and then a zone name such as UTC after the seconds.
     */
    public static Date parseUTCDate(String dateString) {
        SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.UK);
        iso8601Format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return iso8601Format.parse(dateString);
        } catch (ParseException e) {
            return dateFromStringISO8601(dateString);
        }
    }

    /**
     * The order of the checks matters. A string containing "Z" goes to the UTC-literal parser even
     * if it also has a space, and "UTC" is tested before the space because those strings contain
     * spaces too. Null gives the current time.
     */
    public static Date parserAllDateFormats(String dateString) {
        if(dateString == null)
            return new Date();
        else if (dateString.contains("Z")) {
            return dateArmingTimeZFormat(dateString);
        } else if (dateString.contains("UTC")) {
            return parseUTCDate(dateString);
        } else if (dateString.contains(" ")) {
            return dateArmingTimeNoT(dateString);
        } else {
            return dateArmingTime(dateString);
        }
    }

    /**
     * Null or unparsable input gives the current time; parsed dates are midnight in the default
     * time zone.
     */
    public static Date parseDateDaysOnly(String dateString) {
        if(dateString != null) {
            SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
            try {
                return iso8601Format.parse(dateString);
            } catch (ParseException e) {
                return new Date();
            }
        } else {
            return new Date();
        }
    }

    /**
     * A null string gives "". Unparsable text is read as the current time, so it lands in the
     * one-day bucket.
     */
    public static String expiresToDateAsString(Context context, @Nullable String dateString, long currentTimeMillis) {
        String expiredStr;
        if (dateString != null) {
            Date date = parseDateDaysOnly(dateString);
            expiredStr = expiresToDateAsString(context, date.getTime(), currentTimeMillis);
        } else {
            expiredStr = "";
        }

        return expiredStr;
    }

    public static String expiresToDateAsString(Context context, long dateMilis, long currentTimeMillis) {

        // A positive difference means the date is in the past. Whole days are truncated, so 47
        // hours counts as 1 day.
        long subtractedTime = currentTimeMillis - dateMilis;
        boolean isIncidentExpiryTimeFuture = subtractedTime < 0;
        int expiryTime = (int) (Math.abs(subtractedTime) / DateUtils.DAY_IN_MILLIS);

        String expiredTimeStr = "";
        // Buckets by whole days: 0 to 1 shows one day, 2 to 6 shows that many days, 7 to 13 one
        // week, 14 to 27 two or three weeks, and 28 to 60 one month. Above that it shows days
        // divided by 30 months, so 75 days reads as 2 months.
        if (expiryTime <= 1) {
            expiredTimeStr = String.format(context.getString(R.string.insurance_list_status_expires_day), 1);
        } else if (expiryTime <= 6) {
            expiredTimeStr = String.format(context.getString(R.string.insurance_list_status_expires_days), expiryTime);
        } else if ((expiryTime / 7) <= 1) {
            expiredTimeStr = String.format(context.getString(R.string.insurance_list_status_expires_week), 1);
        } else if ((expiryTime / 7) <= 3) {
            expiredTimeStr = String.format(context.getString(R.string.insurance_list_status_expires_weeks), (expiryTime / 7));
        } else if (expiryTime <= 60) {
            expiredTimeStr = String.format(context.getString(R.string.insurance_list_status_expires_month), 1);
        } else {
            expiredTimeStr = String.format(context.getString(R.string.insurance_list_status_expires_months), (expiryTime / 30));
        }

        // The bucket phrase is wrapped in a future or a past template, chosen by the sign found
        // above; a difference of exactly zero counts as past.
        expiredTimeStr = String.format(isIncidentExpiryTimeFuture ? context.getString(R.string.insurance_list_status_expires_in_x) : context.getString(R.string.insurance_list_status_expired_x_ago), expiredTimeStr);

        return expiredTimeStr;
    }

    // mode 1: time only, 3: date and time, 4: date only (parsed as yyyy-MM-dd), other: time then date
    public static String prepareDateText(Context context, String isoDate, int mode) {
        String preparedDate = "";
        // Null or empty input returns "" without parsing anything.
        if (isoDate != null && isoDate.length() > 0) {
            Date recordedAt;
            HashMap<String, String> dateData = new HashMap<>();
            Calendar currentCalendar = Calendar.getInstance();
            // Mode 4 parses only the yyyy-MM-dd prefix: parse stops after the date, so any time
            // that follows it is ignored.
            if (mode == 4) {
                recordedAt = parseDateDaysOnly(isoDate);
            } else {
                recordedAt = parserAllDateFormats(isoDate);
            }

            currentCalendar.setTimeInMillis(recordedAt.getTime());
            dateData.put("day", "" + currentCalendar.get(Calendar.DAY_OF_MONTH));
            dateData.put("month", "" + (currentCalendar.get(Calendar.MONTH) + 1));
            dateData.put("year", "" + currentCalendar.get(Calendar.YEAR));
            dateData.put("hour", "" + currentCalendar.get(Calendar.HOUR_OF_DAY));
            dateData.put("minutes", "" + currentCalendar.get(Calendar.MINUTE));

            // Pads the hour, minute, day and month to two digits, so 9:05 on the 3rd becomes "09",
            // "05" and "03".
            if (currentCalendar.get(Calendar.HOUR_OF_DAY) < 10) {
                dateData.put("hour", "0" + currentCalendar.get(Calendar.HOUR_OF_DAY));
            }
            if (currentCalendar.get(Calendar.MINUTE) < 10) {
                dateData.put("minutes", "0" + currentCalendar.get(Calendar.MINUTE));
            }
            if (currentCalendar.get(Calendar.DAY_OF_MONTH) < 10) {
                dateData.put("day", "0" + currentCalendar.get(Calendar.DAY_OF_MONTH));
            }
            if ((currentCalendar.get(Calendar.MONTH) + 1) < 10) {
                dateData.put("month", "0" + (currentCalendar.get(Calendar.MONTH) + 1));
            }

            if (mode == 1) {
                preparedDate = String.format(context.getString(R.string.incident_list_date_format_time_only), dateData.get("hour"), dateData.get("minutes"));
            } else {
                if (mode == 3) {
                    preparedDate = String.format(context.getString(R.string.incident_list_date_format), dateData.get("day"), dateData.get("month"), dateData.get("year"), dateData.get("hour"), dateData.get("minutes"));
                } else if (mode == 4) {
                    preparedDate = String.format(context.getString(R.string.insurance_details_date_format), dateData.get("day"), dateData.get("month"), dateData.get("year"));
                } else {
                    preparedDate = String.format(context.getString(R.string.incident_list_date_format_time_first), dateData.get("hour"), dateData.get("minutes"), dateData.get("day"), dateData.get("month"), dateData.get("year"));
                }

            }

        }

        return preparedDate;
    }

    /**
     * Uses the multi-format parser and hands off to the Calendar overload, so unparsable text
     * gives a header for today.
     */
    public static String prepareDateForIncidentsHeaders(String isoDate, Resources resources) {
        Calendar currentCalendar = Calendar.getInstance();
        Date recordedAt = parserAllDateFormats(isoDate);
        currentCalendar.setTimeInMillis(recordedAt.getTime());
        return prepareDateForIncidentsHeaders(currentCalendar, resources);
    }

    /**
     * Puts the localised header label and a space in front of the same day, month and year text.
     */
    public static String prepareDateForIncidentsListHeader(Calendar currentCalendar, Resources resources) {
        StringBuilder preparedDatesString = new StringBuilder();
        preparedDatesString.append(resources.getString(R.string.incident_log_header_start_date_header));
        preparedDatesString.append(" ");
        preparedDatesString.append(prepareDateForIncidentsHeaders(currentCalendar, resources));
        return preparedDatesString.toString();
    }

    /**
     * Month names come from Dutch symbols for the variant flagged in FlavorsUtils and from English
     * otherwise. Calendar.MONTH is zero-based, so it indexes the name array directly.
     */
    public static String prepareDateForIncidentsHeaders(Calendar currentCalendar, Resources resources) {
        String preparedDate = "";
        DateFormatSymbols dfs;
        if (FlavorsUtils.INSTANCE.isANWBAppVariant()) {
            dfs = new DateFormatSymbols(new Locale("nl", "NL"));
        } else {
            dfs = new DateFormatSymbols(Locale.ENGLISH);
        }

        String[] months = dfs.getMonths();
        HashMap<String, String> dateData = new HashMap<>();

        dateData.put("day", "" + currentCalendar.get(Calendar.DAY_OF_MONTH));
        if (currentCalendar.get(Calendar.DAY_OF_MONTH) < 10) {
            dateData.put("day", "0" + currentCalendar.get(Calendar.DAY_OF_MONTH));
        }
        String monthStr = months[currentCalendar.get(Calendar.MONTH)];
        dateData.put("month", monthStr);
        dateData.put("year", "" + currentCalendar.get(Calendar.YEAR));
        preparedDate = String.format(resources.getString(R.string.incident_log_header_start_date), dateData.get("day"), dateData.get("month"), dateData.get("year"));
        return preparedDate;
    }

    /**
     * Shows a countdown as MM:SS and truncates partial seconds. Minutes are not capped at 59, so
     * 3,725,000 ms gives "62:05".
     */
    public static String prepareTimeForArmingSlider(long milisecondsUntilArming) {
        String timeOfArming = "";
        long secondsUntilArming = milisecondsUntilArming / 1000;
        int minutesUntilArming = (int) (secondsUntilArming / 60);
        secondsUntilArming = secondsUntilArming % 60;
        if(minutesUntilArming < 10) {
            timeOfArming += "0";
            timeOfArming += minutesUntilArming;
        } else {
            timeOfArming += minutesUntilArming;
        }
        timeOfArming += ":";
        if(secondsUntilArming < 10) {
            timeOfArming += "0";
            timeOfArming += secondsUntilArming;
        } else {
            timeOfArming += secondsUntilArming;
        }
        return timeOfArming;
    }

    /**
     * Returns the local specific time format for the Hedge and Neos Connect variants
     * @param time system hour format, i.e "12:30"
     * @return the local specific hour format
     */
    public static String getLocalizedHourFormat(String time) {
        // Only the two variants checked here switch to a 12-hour clock; the others return the
        // input unchanged.
        if (FlavorsUtils.INSTANCE.isHedgeAppVariant() || FlavorsUtils.INSTANCE.isNeosConnectAppVariant()) {
            return changeHourToUsFormat(extractHourIfNeeded(time));
        } else {
            return time;
        }
    }

    /**
     * @param date system date format from backend
     * @param time system hour format, i.e "12:30"
     * @return the date as MM/dd/yy followed by " at " and the localized hour
     */
    public static String getDateAndTimeFormat(String date, String time) {
        SimpleDateFormat  formatDate = new SimpleDateFormat("MM/dd/yy", Locale.US);
        SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss-HH:mm", Locale.US);

        // Date text that does not match the input pattern gives "" rather than a partial result.
        try {
            String formattedDate = formatDate.format(dateFormat.parse(date));
            return formattedDate + " at " + getLocalizedHourFormat(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * @param time hour, optionally preceded by text and "at"
     * @return the trimmed part after "at", or the input if it has none
     */
    private static String extractHourIfNeeded(String time) {
        // For example, "Today at 12:30" becomes "12:30". When there is more than one " at ", only
        // the text between the first two is kept.
        if (time.contains(" at ")) {
            return time.split(" at ")[1].trim();
        }

        return time;
    }


    /**
     * @param time 24 hour format, i.e 12:30
     * @return US time format, i.e 12:30 pm
     */
    private static String changeHourToUsFormat(String time)
    {
        // For example "17:30" becomes "05:30 PM", with AM/PM markers from the default locale. If
        // parsing fails, parsedTime stays null, formatting throws, the exception is recorded and ""
        // is returned.
        final String OLD_FORMAT = "HH:mm";
        final String NEW_FORMAT = "hh:mm aa";

        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
        Date parsedTime = null;
        try {
            parsedTime = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String newTime = "";
        try {
            sdf.applyPattern(NEW_FORMAT);
            newTime = sdf.format(parsedTime);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return newTime;
    }


    /**
     * These return fractional values; callers cast them to int, which truncates toward zero.
     */
    private static double milisToHours(long miliseconds){
        double mili = miliseconds;
        return (mili/(1000 * 60 * 60));
    }

    private static double milisToMinutes(long miliseconds){
        double mili = miliseconds;
        return (mili/(1000 * 60));
    }

    private static double milisToSeconds(long miliseconds){
        double mili = miliseconds;
        return (mili/(1000));
    }

}
