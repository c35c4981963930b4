/*
 * Static helpers that turn numbers, minute counts and timestamp strings into display text, and a
 * few that turn text back into dates, millis or counts. Most date methods parse input shaped like
 * yyyy-MM-dd'T'HH:mm:ss or yyyy-MM-dd, reformat it, and on a ParseException print the stack trace
 * and return "" instead of throwing. Number methods build a DecimalFormat with explicit separators
 * on each call. formatRupiahOnKOrM calls formatDefaultRupiah, and mGetHourMinute calls
 * formatDefaultDouble and formatDefaultTwoDigit. The class has no fields, so calls share no state
 * and need no order.
 */
package app.beltetec.hras.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Formatters created with only a pattern take month and weekday names from the device's default
 * locale, and parse in the device's default time zone, so the same input can render differently on
 * different devices.
 */
public class DefaultFormatter {

	/**
	 * Inserts a comma every three characters of the integer part and keeps the fraction as given,
	 * e.g. "1234567.89" gives "1,234,567.89". Null or empty input returns "" before any character
	 * is read.
	 */
	public static String getDecimalFormattedString(String value) {
		if (value == null)
			return "";
		if (value.equalsIgnoreCase(""))
			return "";
		// Consecutive dots count as one separator, and only the first two tokens are kept, so
		// "1.2.3" becomes integer "1" and fraction "2".
		StringTokenizer lst = new StringTokenizer(value, ".");
		String integerPart = value;
		String fractionPart = "";
		// With a single token the whole value stays as the integer part, so a trailing dot such as
		// "1234." is still present and handled below.
		if (lst.countTokens() > 1) {
			integerPart = lst.nextToken();
			fractionPart = lst.nextToken();
		}
		String formatted = "";
		int index = 0;
		int groupDigits = 0;

		// A trailing dot is moved into the result first and skipped by the walk, so "1234." gives
		// "1,234." with no fraction appended.
		if (integerPart.charAt(integerPart.length() - 1) == '.') {
			index = integerPart.length() - 2;
			formatted = ".";
		} else {
			index = integerPart.length() - 1;
		}

		// Walk the integer part from the right, inserting a comma every three digits
		while (index >= 0) {
			// The group check runs before the next character is prepended, so a comma only ever
			// lands between groups and never at the front. For "1234" the walk adds 4, 3, 2, then
			// a comma, then 1. Every character counts toward a group, not just digits.
			if (groupDigits == 3) {
				formatted = "," + formatted;
				groupDigits = 0;
			}
			formatted = integerPart.charAt(index) + formatted;
			index--;
			groupDigits++;
		}

		if (fractionPart.length() > 0)
			formatted = formatted + "." + fractionPart;
		return formatted;
	}

	/**
	 * Up to two fraction digits, with the separators the caller passes. Because the decimal
	 * separator is always shown, whole amounts end with it: 1500 with '.' and ',' gives "1.500,"
	 * while 1234.5 gives "1.234,5".
	 */
	public static String formatMoney(double nilai, char thousands, char decimal) {
		DecimalFormatSymbols dec = new DecimalFormatSymbols();
		dec.setGroupingSeparator(thousands);
		dec.setDecimalSeparator(decimal);

		DecimalFormat s = new DecimalFormat("#,###.##");
		s.setDecimalSeparatorAlwaysShown(true);
		s.setDecimalFormatSymbols(dec);
		return s.format(nilai);
	}

	/**
	 * The Indonesian number instance groups with '.' and uses ',' for decimals, so 1500000 gives
	 * "Rp. 1.500.000".
	 */
	public static String formatMoneyID(double nilai) {
		Locale indonesianLocale = new Locale("id", "ID");
		NumberFormat rupiahFormat = NumberFormat
				.getNumberInstance(indonesianLocale);
		return "Rp. " + rupiahFormat.format(nilai);
	}

	public static String formatDefaultDouble(double nilai) {
		DecimalFormatSymbols dec = new DecimalFormatSymbols();
		dec.setDecimalSeparator('.');
		// No grouping and many optional fraction digits, so trailing zeros vanish: 2.0 gives "2"
		// and 2.5 gives "2.5". The '#' before the point allows zero integer digits, so 0.5 gives
		// ".5".
		DecimalFormat s = new DecimalFormat("#." + "###########################",
				dec);
		return s.format(nilai);
	}

	/**
	 * Always groups with a comma whatever the device locale, e.g. 1234567 gives "1,234,567".
	 */
	public static String formatDefaultLong(long nilai) {
		DecimalFormatSymbols dec = new DecimalFormatSymbols();
		dec.setGroupingSeparator(',');
		DecimalFormat s = new DecimalFormat("#,###", dec);
		return s.format(nilai);
	}

	/**
	 * Adds one calendar year to the current moment, so a 29 February start lands on 28 February.
	 * The time part is replaced by a fixed midnight suffix to match the server timestamp shape.
	 */
	public static String AddYearSimas() {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.YEAR, 1);
		Date date = cal.getTime();
		System.out.println("AddYearSimas Current time => " + date);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault());
		System.out.println("mGetTodaySimas Current time => "
				+ sdf.format(date));
		return sdf.format(date) + "T00:00:00";
	}

	/**
	 * Current local date in the server timestamp shape, with the time forced to midnight and not
	 * taken from the clock.
	 */
	public static String mGetTodaySimas() {
		Calendar cal = Calendar.getInstance();
		Date date = cal.getTime();
		System.out.println("mGetTodaySimas Current time => " + date);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault());
		System.out.println("mGetTodaySimas Current time => "
				+ sdf.format(date));
		return sdf.format(date) + "T00:00:00";
	}

	/**
	 * Converts a server timestamp to dd/MM/yyyy. Parsing reads only from the start of the string,
	 * so trailing text such as fractional seconds after the seconds field is ignored rather than
	 * rejected.
	 */
	public static String changeFormatDateSimas(String fromServer) {
		SimpleDateFormat parseFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy");
		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(fromServer);
			return displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	@SuppressLint("SimpleDateFormat")
	public static String changeFormatDateTimeToJustTime(String fromServer) {
		SimpleDateFormat parseFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm");
		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(fromServer);
			return displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
			Log.e("DateTimeToJustTime", "Error parse time: " + e.getMessage());
		}
		return "";
	}

	/**
	 * Drops the seconds from a time-only string, e.g. "14:05:30" gives "14:05". Any exception, not
	 * only a ParseException, is caught, and the result is then "".
	 */
	public static String changeFormatTime(String fromServer) {
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm:ss");
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm");
		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(fromServer);
			return displayFormat.format(fromServer_date);
		} catch (Exception e) {
			Log.e("changeFormatTime", "Error parse time: " + e.getMessage());
		}
		return "";
	}

	/**
	 * No fraction digits are shown, so the value is rounded half-even: 1234.5 gives "1.234" and
	 * 1235.5 gives "1.236".
	 */
	public static String formatDefaultCurrency(double nilai) {
		DecimalFormatSymbols dec = new DecimalFormatSymbols();
		dec.setGroupingSeparator('.');
		DecimalFormat s = new DecimalFormat("#,###", dec);
		return s.format(nilai);
	}

	/**
	 * Only the grouping separator is set; the decimal separator for the up to two fraction digits
	 * comes from the device locale.
	 */
	public static String formatDefaultCurrencyRupiah(double nilai) {
		DecimalFormatSymbols dec = new DecimalFormatSymbols();
		dec.setGroupingSeparator('.');
		DecimalFormat s = new DecimalFormat("###,###,###.##", dec);
		return s.format(nilai);
	}

	/**
	 * The output pattern comes from the caller. It is compiled outside the try, so an invalid
	 * pattern throws IllegalArgumentException to the caller instead of returning "".
	 */
	public static String changeCustomFormatDate(String fromServer, String patern) {
		SimpleDateFormat parseFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat displayFormat = new SimpleDateFormat(patern);
		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(fromServer);
			return displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";

	}

	/**
	 * kt is printed after the "KT" label and kb after the "KM" label; lt and lb are inserted as
	 * given.
	 */
	public static String formatSpesifikasi(int kt, int kb, String lt, String lb) {
		return "LT : " + lt + " LB : " + lb + " KT : " + kt + " KM : " + kb;
	}

	/**
	 * US symbols with no grouping and exactly two decimals, e.g. 15000 gives "15000.00". The
	 * pattern allows zero integer digits, so 0.5 gives ".50".
	 */
	public static String formatCurrencyDoku(double totalprice) {
		DecimalFormat decimalFormat = (DecimalFormat) NumberFormat
				.getNumberInstance(Locale.US);
		decimalFormat.applyPattern("####.00");
		return decimalFormat.format(totalprice);

	}

	/**
	 * The "Rp " prefix is a literal in the pattern; 1500000 gives "Rp 1.500.000". The decimal
	 * separator comes from the device locale.
	 */
	public static String formatDefaultRupiah(double nilai) {
		DecimalFormatSymbols dec = new DecimalFormatSymbols();
		dec.setGroupingSeparator('.');
		DecimalFormat s = new DecimalFormat("Rp ###,###,###.##", dec);
		return s.format(nilai);
	}

	/**
	 * Values strictly above one million in absolute size are shown as whole millions, truncated
	 * toward zero: 2750000 gives "Rp 2jt" and -3500000 gives "Rp -3jt". Exactly 1000000 divides to
	 * 1, which is not above 1, so it falls through to "Rp 1.000.000".
	 */
	public static String formatRupiahOnKOrM(double nilai) {
		double currentJuta = nilai / 1000000;

		String formatedValue = "";
		try {
			if (Math.abs(currentJuta) > 1) {
				formatedValue = "Rp " + (int) currentJuta + "jt";
			} else if (Math.abs(nilai / 1000) > 1) {
				formatedValue = formatDefaultRupiah(nilai);
			} else {
				formatedValue = formatDefaultRupiah(nilai);
			}
		} catch (Exception exc) {
			formatedValue = formatDefaultRupiah(nilai);
		}

		return formatedValue;
	}

	/**
	 * Same as formatDefaultRupiah with an "IDR " prefix.
	 */
	public static String formatDefaultIDR(double nilai) {
		DecimalFormatSymbols dec = new DecimalFormatSymbols();
		dec.setGroupingSeparator('.');
		DecimalFormat s = new DecimalFormat("IDR ###,###,###.##", dec);
		return s.format(nilai);
	}

	/**
	 * Rounds the minute up to the next quarter hour. "8","1" gives "08:15", "8","45" stays
	 * "08:45", and "9","50" gives "10:00". An hour of 23 wraps to "00:00". Non-numeric input makes
	 * parseInt throw NumberFormatException, which is not caught here.
	 */
	public static String formatTime(String jam, String menit) {

		String formatedTime = "";

		int hour = Integer.parseInt(jam);
		int minute = Integer.parseInt(menit);

		// Checked from the highest band down, so each minute value matches exactly one band; 0
		// matches none and stays 0.
		if (minute > 45) {
			if (hour == 23) {
				hour = 0;
			} else
				hour++;
			minute = 0;
		} else if (minute > 30) {
			minute = 45;
		} else if (minute > 15) {
			minute = 30;
		} else if (minute > 0) {
			minute = 15;
		}

		// Manual zero padding keeps both fields two digits wide for values 0 to 9.
		if (hour < 10)
			formatedTime += "0" + hour;
		else
			formatedTime += Integer.toString(hour);

		formatedTime += ":";
		if (minute < 10)
			formatedTime += "0" + minute;
		else
			formatedTime += Integer.toString(minute);

		return formatedTime;
	}

	/**
	 * Splits a duration in minutes into hours and leftover minutes. 135 gives "2 jam 15 menit (
	 * Total 135 menit )", 120 gives "2 jam ( Total 120 menit )", and 45 gives " 45 menit" with a
	 * leading space. 0 gives "0 menit".
	 */
	public static String mGetHourMinute(double durasii) {
		int diffHours = (int) (durasii / 60);

		String s_durasii = "";
		String end_part = "";
		String j_hour = "";
		// The remainder is taken on the double, so fractional minutes survive, e.g. 90.5 leaves
		// 30.5. A negative input such as -30 gives 0 hours and a remainder that is not above zero,
		// so the result is "0 menit".
		double modMinutes = durasii % 60;

		Log.v("DefaultFormatter", diffHours + " diffHours");
		Log.v("DefaultFormatter", modMinutes + " modMinutes");

		if (diffHours > 0) {
			j_hour += formatDefaultDouble(diffHours) + " jam";
			// The total is only appended when there is at least one whole hour, and it is rounded
			// up to a whole number.
			end_part = " ( Total " + formatDefaultTwoDigit(durasii) + " menit )";
		}
		if (modMinutes > 0)
			s_durasii += " " + formatDefaultDouble(modMinutes) + " menit";
		else if (j_hour.isEmpty()) {
			s_durasii += "0 menit";
		}

		s_durasii = j_hour + s_durasii + end_part;

		return s_durasii;
	}

	/**
	 * Math.ceil and the int cast leave no fraction, so the two optional decimals never appear:
	 * 1234.2 gives "1,235".
	 */
	public static String formatDefaultTwoDigit(double nilai) {
		DecimalFormatSymbols dec = new DecimalFormatSymbols();
		dec.setGroupingSeparator(',');
		DecimalFormat s = new DecimalFormat("###,###,###.##", dec);
        int angka = (int)Math.ceil(nilai);
		return s.format(angka);
	}

	@SuppressLint("SimpleDateFormat")
	public static String formatDateRelative(Context context, Date date) {
		String parseDate = "";
		String localParsing = "";
		try {
			Calendar current_calendar = Calendar.getInstance();
			// Dates within the last minute, or in the future, show the clock time as zero-padded
			// HH:mm rather than a relative span.
			if (date.getTime() >= (current_calendar.getTimeInMillis() - 60000)) {
				Calendar getDate = GregorianCalendar.getInstance();
				getDate.setTime(date);
				parseDate = (String.valueOf(
						getDate.get(GregorianCalendar.HOUR_OF_DAY)).length() == 1 ? "0"
						+ String.valueOf(getDate
								.get(GregorianCalendar.HOUR_OF_DAY))
						: String.valueOf(getDate
								.get(GregorianCalendar.HOUR_OF_DAY)))
								+ ":"
								+ (String.valueOf(
										getDate.get(GregorianCalendar.MINUTE))
										.length() == 1 ? "0"
										+ String.valueOf(getDate
												.get(GregorianCalendar.MINUTE))
										: String.valueOf(getDate
												.get(GregorianCalendar.MINUTE)));

			} else {
				// The span is computed at one-minute resolution with abbreviated units, and its
				// wording follows the device locale. The result is a CharSequence cast to String;
				// any exception here moves to the fallback below.
				parseDate = (String) DateUtils.getRelativeTimeSpanString(
						date.getTime(), Calendar.getInstance()
								.getTimeInMillis(), 60000,
						DateUtils.FORMAT_ABBREV_RELATIVE);
			}
		} catch (Exception e) {
			// The fallback shows the day number and an English short month, e.g. "5 Mar". It runs
			// when the first attempt throws, for example on a null date, which throws at
			// date.getTime(); if the fallback also throws, the label becomes "".
			try {
				Calendar current_calendar = Calendar.getInstance();
				current_calendar.setTime(date);
				Locale localeEN = new Locale("en");
				parseDate = current_calendar.get(Calendar.DATE)
						+ " "
						+ new SimpleDateFormat("MMM", localeEN)
								.format(current_calendar.getTime());
			} catch (Exception a) {
				parseDate = "";
			}
		}

		localParsing = parseDate;

		// Commas are removed before splitting on spaces, so "March 5, 2024" style text splits into
		// month, day and year words.
		String[] arrayofPostingDate = localParsing.replace(",", "").split(" ");
		// Unit checks come before the month checks, and only the first word, the count, is kept:
		// "3 hours ago" gives "3 jam lalu" and "5 mins ago" gives "5 menit lalu". The month
		// branches need the full English month name as the first word and swap it after the day.
		if (localParsing.contains("hours")
				|| localParsing.contains("hour")) {
			localParsing = arrayofPostingDate[0] + " jam lalu";
		} else if (localParsing.contains("days")) {
			localParsing = arrayofPostingDate[0] + " hari lalu";
		}  else if (localParsing.contains("min") || localParsing.contains("mins")) { 
			localParsing = arrayofPostingDate[0] + " menit lalu";
		} else if(localParsing.contains("yesterday") || localParsing.contains("Yesterday")) {
			localParsing = "1 hari lalu";
		} else if (arrayofPostingDate[0].contains("January")) {
			localParsing = arrayofPostingDate[1] + " " + "Januari";
		} else if (arrayofPostingDate[0].contains("February")) {
			localParsing = arrayofPostingDate[1] + " " + "Februari";
		} else if (arrayofPostingDate[0].contains("March")) {
			localParsing = arrayofPostingDate[1] + " " + "Maret";
		} else if (arrayofPostingDate[0].contains("April")) {
			localParsing = arrayofPostingDate[1] + " " + "April";
		} else if (arrayofPostingDate[0].contains("May")) {
			localParsing = arrayofPostingDate[1] + " " + "Mei";
		} else if (arrayofPostingDate[0].contains("June")) {
			localParsing = arrayofPostingDate[1] + " " + "Juni";
		} else if (arrayofPostingDate[0].contains("July")) {
			localParsing = arrayofPostingDate[1] + " " + "Juli";
		} else if (arrayofPostingDate[0].contains("August")) {
			localParsing = arrayofPostingDate[1] + " " + "Agustus";
		} else if (arrayofPostingDate[0].contains("September")) {
			localParsing = arrayofPostingDate[1] + " " + "September";
		} else if (arrayofPostingDate[0].contains("October")) {
			localParsing = arrayofPostingDate[1] + " " + "Oktober";
		} else if (arrayofPostingDate[0].contains("November")) {
			localParsing = arrayofPostingDate[1] + " " + "November";
		} else if (arrayofPostingDate[0].contains("December")) {
			localParsing = arrayofPostingDate[1] + " " + "Desember";
		}

		try {
			// Second pass for text where the day comes first, such as "5 March" giving "5 Maret".
			// It runs after the first pass, but the first pass only produces text that matches
			// here when the second word is a full month name.
			if (arrayofPostingDate[1].contains("January")) {
				localParsing = arrayofPostingDate[0] + " " + "Januari";
			} else if (arrayofPostingDate[1].contains("February")) {
				localParsing = arrayofPostingDate[0] + " " + "Februari";
			} else if (arrayofPostingDate[1].contains("March")) {
				localParsing = arrayofPostingDate[0] + " " + "Maret";
			} else if (arrayofPostingDate[1].contains("April")) {
				localParsing = arrayofPostingDate[0] + " " + "April";
			} else if (arrayofPostingDate[1].contains("May")) {
				localParsing = arrayofPostingDate[0] + " " + "Mei";
			} else if (arrayofPostingDate[1].contains("June")) {
				localParsing = arrayofPostingDate[0] + " " + "Juni";
			} else if (arrayofPostingDate[1].contains("July")) {
				localParsing = arrayofPostingDate[0] + " " + "Juli";
			} else if (arrayofPostingDate[1].contains("August")) {
				localParsing = arrayofPostingDate[0] + " " + "Agustus";
			} else if (arrayofPostingDate[1].contains("September")) {
				localParsing = arrayofPostingDate[0] + " " + "September";
			} else if (arrayofPostingDate[1].contains("October")) {
				localParsing = arrayofPostingDate[0] + " " + "Oktober";
			} else if (arrayofPostingDate[1].contains("November")) {
				localParsing = arrayofPostingDate[0] + " " + "November";
			} else if (arrayofPostingDate[1].contains("December")) {
				localParsing = arrayofPostingDate[0] + " " + "Desember";
			}

		} catch (Exception e) {
			// Input has no second word; keep the text as it is
		}

		return localParsing;
	}

	/**
	 * Produces "dd MMM yyyy  |  HH:mm" with two spaces on each side of the bar. The string is
	 * parsed twice; if the first parse fails the second fails too, so the result stays "".
	 */
	public static String changeFormatDate(String dateFromServer) {
		String dateReformat = "";
		SimpleDateFormat parseFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy");
		SimpleDateFormat dateTime = new SimpleDateFormat("HH:mm");
		Date fromServer_date = null;
		String showDate = "";
		try {

			fromServer_date = parseFormat.parse(dateFromServer);

			showDate = displayFormat.format(fromServer_date);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		try {
			fromServer_date = parseFormat.parse(dateFromServer);
			dateReformat = showDate + "  |  " + dateTime.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateReformat;
	}

	/**
	 * Same layout as changeFormatDate with a time zone label added. The input carries no zone and
	 * is parsed in the device zone, so the label always names the device zone.
	 */
	public static String changeFormatDateGMT(String dateFromServer) {
		String dateReformat = "";
		SimpleDateFormat parseFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy");
		SimpleDateFormat dateTime = new SimpleDateFormat("HH:mm z");
		Date fromServer_date = null;
		String showDate = "";
		try {
			fromServer_date = parseFormat.parse(dateFromServer);
			showDate = displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		try {
			fromServer_date = parseFormat.parse(dateFromServer);
			dateReformat = showDate + "  |  " + dateTime.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateReformat;

	}

	/**
	 * Expects a date-only string and gives the full month name and year. Because parsing ignores
	 * trailing text, a full server timestamp is accepted as well.
	 */
	public static String getMonthAndYear(String dateTime) {

		String dateReformat = "";
		SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat displayFormat = new SimpleDateFormat("MMMM yyyy");

		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dateTime);
			dateReformat = displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;

	}

	/**
	 * Needs the 'T' and time part; a date-only string fails to parse and returns "".
	 */
	public static String getMonthAndYearShort(String dateTime) {

		String dateReformat = "";
		SimpleDateFormat parseFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat displayFormat = new SimpleDateFormat("MMM yyyy");

		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dateTime);
			dateReformat = displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;

	}

	/**
	 * Date-only input to dd MMM yyyy; same output as changeFormatDateWithOutHourShort.
	 */
	public static String getDayMonthYear(String dateTime) {

		String dateReformat = "";
		SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy");

		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dateTime);
			dateReformat = displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;

	}

	/**
	 * The weekday comes from android.text.format.DateFormat in the device locale, followed by ", "
	 * and the date and time, giving the shape "EEEE, dd MMM yyyy HH:mm".
	 */
	public static String changeFormatDateWithDayName(String dateFromServer) {
		String dateReformat = "";
		SimpleDateFormat parseFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat displayFormat = new SimpleDateFormat(
				"dd MMM yyyy HH:mm");
		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dateFromServer);
			dateReformat = DateFormat.format("EEEE", fromServer_date) + ", "
					+ displayFormat.format(fromServer_date);
			;
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;
	}

	/**
	 * Reverses changeFormatDateToString: reads dd MMM yyyy HH:mm and gives yyyy-MM-dd HH:mm. The
	 * month word must be a month name in the device locale, or the result is "".
	 */
	public static String changeFormatDateFromddMMMyyyy(String dateFromServer) {
		String dateReformat = "";
		SimpleDateFormat parseFormat = new SimpleDateFormat("dd MMM yyyy HH:mm");
		SimpleDateFormat displayFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dateFromServer);
			dateReformat = displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;

	}

	/**
	 * Reads the dd MMMM yyyy text that changeFormatDateWithOutHourFullNameMonth produces and
	 * returns yyyy-MM-dd. When parsing, SimpleDateFormat accepts both full and short month names.
	 */
	public static String convertDateFormatDateFromddMMMMyyyy(
			String dateFromServer) {
		String dateReformat = "";
		SimpleDateFormat parseFormat = new SimpleDateFormat("dd MMMM yyyy");
		SimpleDateFormat displayFormat = new SimpleDateFormat(
				"yyyy-MM-dd");
		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dateFromServer);
			dateReformat = displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;
	}

	public static String changeFormatDateWithOutHour(String dateFromServer) {
		String dateReformat = "";

		SimpleDateFormat parseFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy");

		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dateFromServer);
			dateReformat = displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;
	}

	public static String changeFormatDateWithOutHourShort(String dateFromServer) {
		String dateReformat = "";
		SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy");

		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dateFromServer);
			dateReformat = displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;
	}
	
	/**
	 * Timestamp to "dd MMM yyyy, HH:mm", with a comma before the time.
	 */
	public static String changeFormatDateNews(String dateFromServer) {
		String dateReformat = "";
		SimpleDateFormat parseFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm");

		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dateFromServer);
			dateReformat = displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;
	}

	/**
	 * Same output as changeFormatDateTimeToJustTime, without the Log.e call on failure.
	 */
	public static String changeFormatDateHourOnly(String dateFromServer) {
		String dateReformat = "";

		SimpleDateFormat parseFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm");

		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dateFromServer);
			dateReformat = displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;
	}

	/**
	 * Date-only input to full month name and year; same behaviour as getMonthAndYear.
	 */
	public static String changeFormatDOnlyMonthYear(String dateFromServer) {

		String dateReformat = "";
		SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat displayFormat = new SimpleDateFormat("MMMM yyyy");

		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dateFromServer);
			dateReformat = displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;
	}

	/**
	 * Two-digit day of month only, e.g. "05".
	 */
	public static String changeFormatDateOnlyDateNumber(String dateFromServer) {
		String dateReformat = "";

		SimpleDateFormat parseFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat displayFormat = new SimpleDateFormat("dd");

		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dateFromServer);
			dateReformat = displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;
	}

	/**
	 * Two-digit month number only, from "01" to "12".
	 */
	public static String changeFormatDateOnlyMonthNumber(String dateFromServer) {
		String dateReformat = "";

		SimpleDateFormat parseFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat displayFormat = new SimpleDateFormat("MM");

		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dateFromServer);
			dateReformat = displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;
	}

	/**
	 * Timestamp to day, full month name and year.
	 */
	public static String changeFormatDateWithOutHourFullNameMonth(
			String dateFromServer) {
		String dateReformat = "";
		SimpleDateFormat parseFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMMM yyyy");

		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dateFromServer);
			dateReformat = displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;
	}

	/**
	 * Date-only counterpart of changeFormatDateWithOutHourFullNameMonth.
	 */
	public static String changeFormatDateWithOutHourFullNameMonthShort(
			String dateFromServer) {
		String dateReformat = "";
		SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMMM yyyy");

		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dateFromServer);
			dateReformat = displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;
	}

	/**
	 * Drops the time part and keeps the server date order as yyyy-MM-dd.
	 */
	public static String changeFormatDateYearMonthDay(String dateFromServer) {
		String dateReformat = "";
		SimpleDateFormat parseFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd");

		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dateFromServer);
			dateReformat = displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;
	}

	/**
	 * Full weekday name, then ", " and the day, full month name and year.
	 */
	public static String changeFormatDateWithOutHourFull(String dateFromServer) {
		String dateReformat = "";

		SimpleDateFormat parseFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMMM yyyy");

		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dateFromServer);
			dateReformat = DateFormat.format("EEEE", fromServer_date) + ", "
					+ displayFormat.format(fromServer_date);
			;
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;
	}

	/**
	 * Day and full month name without the year.
	 */
	public static String changeFormatDateWithOutYear(String dateFromServer) {
		String dateReformat = "";
		SimpleDateFormat parseFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMMM");

		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dateFromServer);
			dateReformat = displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		;

		return dateReformat;

	}

	/**
	 * Day and short month name without the year.
	 */
	public static String changeFormatDateWithOutYearShort(String dateFromServer) {
		String dateReformat = "";
		SimpleDateFormat parseFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM");

		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dateFromServer);
			dateReformat = displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;

	}

	/**
	 * Full month name and year from a full timestamp; date-only input fails and returns "".
	 */
	public static String changeFormatDateWithOutDay(String dataFromServer) {
		String dateReformat = "";

		SimpleDateFormat parseFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat displayFormat = new SimpleDateFormat("MMMM yyyy");

		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dataFromServer);
			dateReformat = displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;
	}

	/**
	 * Counts weekdays from start to end, both included. Friday to the following Monday gives 2. A
	 * start after the end throws IllegalArgumentException; equal dates give 1 on a weekday and 0
	 * on a weekend.
	 */
	public static int calculateNumberOfDaysExcludeWeekends(Date startDate,
														   Date endDate) {
		if (startDate.after(endDate)) {
			throw new IllegalArgumentException(
					"End date should be grater or equals to start date");
		}

		int businessDays = 0;

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(startDate);

		// Counts Monday to Friday, both ends included; Saturdays and Sundays are skipped
		while (!calendar.getTime().after(endDate)) {

			// The loop steps whole days but keeps the start's time of day, so when the end's time
			// of day is earlier, the last day is not counted: Monday 10:00 to Tuesday 09:00 gives
			// 1. SUNDAY is 1 and SATURDAY is 7, so days 2 to 6 count. Runtime grows with the
			// number of days.
			int day = calendar.get(Calendar.DAY_OF_WEEK);

			if ((day > Calendar.SUNDAY) && (day < Calendar.SATURDAY)) {
				++businessDays;
			}
			calendar.add(Calendar.DATE, 1);
		}

		return businessDays;

	}

	public static boolean isNegative(double number) {

		// Double.compare orders -0.0 below 0.0 and NaN above every number, so isNegative(-0.0) is
		// true and isNegative(NaN) is false.
		return Double.compare(number, 0) < 0;
	}

	@SuppressLint("SimpleDateFormat")
	public static String mGetTodayPersonal() {
		Calendar cal = Calendar.getInstance();
		Date date = cal.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyy",
				Locale.getDefault());

		return sdf.format(date);
	}

	@SuppressLint("SimpleDateFormat")
	public static String AddYearPersonal() {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.YEAR, 1);
		Date date = cal.getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyy",
				Locale.getDefault());
		return sdf.format(date);

	}

	/**
	 * Date-only input to dd/MM/yyyy; parse failure returns "".
	 */
	public static String changeFormatPersonal(String dateString) {
		String dateReformat = "";
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd");
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy");

		Date fromServer_date = null;
		try {
			fromServer_date = parseFormat.parse(dateString);
			dateReformat = displayFormat.format(fromServer_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;
	}

	/**
	 * Parses up to the minutes; trailing ":ss" is ignored, so seconds come out as zero. On failure
	 * the Calendar still holds the current time, so callers cannot tell a failed parse from a
	 * valid one.
	 */
	public static Calendar changeFormatToDateWithoutSecond(String dateString) {
		Calendar dateReformat = Calendar.getInstance();
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");

		try {
			Date date = parseFormat.parse(dateString);
			dateReformat.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;
	}

	/**
	 * Same as changeFormatToDateWithoutSecond but keeps the seconds; a failed parse also leaves
	 * the Calendar at the current time.
	 */
	public static Calendar changeFormatToDate(String dateString) {
		Calendar dateReformat = Calendar.getInstance();
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat parseFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");

		try {
			Date date = parseFormat.parse(dateString);
			dateReformat.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return dateReformat;
	}

	/**
	 * Formats a Date as dd MMM yyyy HH:mm, the layout changeFormatDateFromddMMMyyyy reads back.
	 * Any exception while formatting leaves the result "".
	 */
	public static String changeFormatDateToString(Date date) {

		String dateReformat = "";
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat parseFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy HH:mm");

		try {
			dateReformat = displayFormat.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return dateReformat;
	}

	/**
	 * Compares only hour and minute, each read in its own Calendar's zone; the date and seconds
	 * are ignored, so 09:30 on two different days counts as the same.
	 */
	public static boolean isSameDateTime(Calendar cal1, Calendar cal2) {

		return cal1.get(Calendar.HOUR_OF_DAY) == cal2
				.get(Calendar.HOUR_OF_DAY)
				&& cal1.get(Calendar.MINUTE) == cal2.get(Calendar.MINUTE);
	}

	/**
	 * Epoch milliseconds for a server timestamp read in the device time zone. Any failure returns
	 * the current time instead of an error value.
	 */
	public static long convertTimeServerToLong(String timeServerString) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd'T'HH:mm:ss");
			Date timeServerDate = sdf.parse(timeServerString);
			return timeServerDate.getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return System.currentTimeMillis();
	}
}
