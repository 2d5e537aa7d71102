/*
 * Postal address model with static helpers to validate, compare, format and parse addresses.
 * parse() tries free-form description text against the regex formats in patterns. Each
 * AddressFormat turns its named groups into plain numbered groups and records which numbers hold
 * line1, city, state and zip. toLocation and singleLine turn an Address into a Location or a
 * one-line string.
 */
package com.eltatra.api.models;

import androidx.annotation.Nullable;

import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.eltatra.api.location.Location;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Address implements Model {
    public String neighborhood, address_line1, address_line2, city, state, zip;
    public String latitude, longitude;

    @Expose(serialize = false, deserialize = false)
    public double radiusInMeters;

    public static class WithDescription extends Address implements ObjectWithDescription {
        public String description;

        @Override
        public CharSequence getDescription() {
            return description;
        }
    }

    /**
     * Postcode alternative inserted into the two UK formats; its parentheses are counted as groups
     * by AddressFormat.
     */
    static final String ukPostal = "(GIR 0A{2})|(((\\w\\d{1,2})|((\\w[A-HJ-Y]\\d{1,2})|((\\w\\d\\w)|(\\w[A-HJ-Y]\\d?\\w))))\\s?\\d\\w{2})";

    /**
     * Order matters: parse checks every format and does not stop at a match, so a later matching
     * format overwrites fields set by an earlier one.
     */
    private static final List<AddressFormat> patterns = Lists.newArrayList(

            // us format
            new AddressFormat( "(?<line1>[^,]+), (?<city>[^,]+), (?<state>\\w+) (?<zip>\\d+), .*"),

            // us format without zip
            new AddressFormat( "(?<line1>[^,]+), (?<city>[^,]+), (?<state>\\w+), .*"),

            // canadian format
            new AddressFormat( "(?<line1>[^,]+), (?<city>[^,]+), (?<state>\\w+) (?<zip>[A-Z][0-9][A-Z]\\s?[0-9][A-Z][0-9]).*"),

            // UK postcode format
            new AddressFormat( "(?<line1>[^,]+), (?<city>[^,]+) (?<zip>"+ukPostal+"), (?<country>UK)"),

            // UK postcode format with district
            new AddressFormat( "(?<line1>[^,]+), (?<district>[^,]+), (?<city>[^,]+) (?<zip>"+ukPostal+"), (?<country>UK)")

    );

    /**
     * Needs non-empty line1 and city and a zip that passes isValidPostalCode. Only five-digit US
     * or Canadian-style codes pass, so a UK postcode makes this false.
     */
    public static boolean isComplete(Address address) {
        return !Strings.isNullOrEmpty(address.address_line1) && !Strings.isNullOrEmpty(address.city) && isValidPostalCode(address.zip);
    }

    /**
     * Null or empty input gives false; otherwise the whole string must match the US or the
     * Canadian pattern.
     */
    public static boolean isValidPostalCode(final CharSequence postal) {
        if (postal == null || postal.length() == 0) {
            return false;
        } else {
            return getUSPostalPattern().matcher(postal).matches() ||
                    getCAPostalPattern().matcher(postal).matches();
        }
    }

    public static boolean isValidUSPostalCode(final CharSequence postal) {
        if (postal == null || postal.length() == 0) {
            return false;
        } else {
            return getUSPostalPattern().matcher(postal).matches();
        }
    }

    public static boolean isValidCAPostalCode(final CharSequence postal) {
        if (postal == null || postal.length() == 0) {
            return false;
        } else {
            return getCAPostalPattern().matcher(postal).matches();
        }
    }

    /**
     * Compares line1, line2, city, state and zip but, unlike equals, ignores neighborhood; a null
     * on either side gives false.
     */
    public static boolean isSame(Address a, Address b){
        if(a != null && b != null){
            return Objects.equal(a.address_line1, b.address_line1)
                    && Objects.equal(a.address_line2, b.address_line2)
                    && Objects.equal(a.city, b.city)
                    && Objects.equal(a.state, b.state)
                    && Objects.equal(a.zip, b.zip);
        } else{
            return false;
        }
    }

    private static Pattern getUSPostalPattern(){
        return Pattern.compile("^([0-9]{5})$");
    }

    private static Pattern getCAPostalPattern(){
        return Pattern.compile("^([ABCEGHJKLMNPRSTVXY][0-9][ABCEGHJKLMNPRSTVWXYZ] *[0-9][ABCEGHJKLMNPRSTVWXYZ][0-9])$", Pattern.CASE_INSENSITIVE);
    }

    /**
     * A null device location stores the coordinates as "0.0".
     */
    public static WithDescription parse(Location deviceLocation, String description){
        return deviceLocation==null ? parse(description, 0.0d, 0.0d) : parse(description, deviceLocation.latitude.doubleValue(), deviceLocation.longitude.doubleValue());
    }

    public static WithDescription parse(String description, double latitude, double longitude){
        WithDescription address = new WithDescription();
        address.description = description;
        address.latitude = Double.toString(latitude);
        address.longitude = Double.toString(longitude);
        // Worked example: "1 Main St, Springfield, IL 62701, USA" matches only the first format
        // and gives line1 "1 Main St", city "Springfield", state "IL", zip "62701". If no format
        // matches, the four fields stay null.
        for (AddressFormat i : patterns){
            final Matcher m = i.matcher(description);
            if (m.matches()) {
                address.address_line1 = i.line1(m);
                address.city = i.city(m);
                address.state = i.state(m);
                address.zip = i.zip(m);
            }
        }
        return address;
    }

    /**
     * Joins the non-empty parts with ", " and puts a space before zip. Full fields give "1 Main
     * St, Springfield, IL 62701"; without zip, trim removes the space left after "IL".
     */
    public static String singleLine(Address address) {
        if(address ==null){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if(!Strings.isNullOrEmpty(address.address_line1)){
            sb.append(address.address_line1);
            sb.append(", ");
        }
        if(!Strings.isNullOrEmpty(address.address_line2)){
            sb.append(address.address_line2);
            sb.append(", ");
        }
        if(!Strings.isNullOrEmpty(address.city)){
            sb.append(address.city);
            sb.append(", ");
        }
        if(!Strings.isNullOrEmpty(address.state)){
            sb.append(address.state);
            sb.append(" ");
        }
        if(!Strings.isNullOrEmpty(address.zip)){
            sb.append(address.zip);
        }
        return sb.toString().trim();
    }

    /**
     * Returns null when the address or either coordinate is null. Any Throwable from building the
     * Location is swallowed, which also yields null.
     */
    @Nullable
    public static Location toLocation(@Nullable Address address, Location.Source s) {
        Location location = null;
        if (address != null && address.latitude != null && address.longitude != null) {
            try {
                location = new Location(address.latitude, address.longitude, s);
                location.address_line1 = address.address_line1;
                location.address_line2 = address.address_line2;
                location.city = address.city;
                location.state = address.state;
                location.zip = address.zip;
            } catch (Throwable e) {
            }
        }
        return location;
    }

    public String toString(){
        return singleLine(this);
    }

    /**
     * Equality covers neighborhood as well as the five fields isSame checks, and hashCode uses the
     * same six fields so the two stay consistent.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if(obj instanceof Address){
            Address address = (Address) obj;
            result = Objects.equal(this.address_line1, address.address_line1)
                    && Objects.equal(this.address_line2, address.address_line2)
                    && Objects.equal(this.city, address.city)
                    && Objects.equal(this.state, address.state)
                    && Objects.equal(this.zip, address.zip)
                    && Objects.equal(this.neighborhood, address.neighborhood);
        }
        return result;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(address_line1, address_line2, city, state, zip, neighborhood);
    }

    /**
     * Wraps one address regex and remembers which capture group number holds each field.
     */
    private static class AddressFormat {
        /**
         * Matches an opening parenthesis, together with a "?<name>" label when one follows
         * directly.
         */
        private static Pattern groupFixer = Pattern.compile("\\((:|\\?<([^>]+)>)?");

        /**
         * A value of -1 means the format has no such group.
         */
        protected int line1 = -1, city = -1, state = -1, zip = -1;
        protected final Pattern pattern;

        private AddressFormat(final String rexp) {
            final Matcher matcher = groupFixer.matcher(rexp);
            StringBuffer sb = new StringBuffer();
            int index = 1;
            // Every "(" counts toward the running index, which follows the capture numbering
            // because the formats contain only capturing groups. In the UK formats the country
            // group, the district group and the postcode's inner groups take numbers but are not
            // stored.
            while (matcher.find()) {
                String grouping = matcher.group(0);
                if (grouping.equals("(?<line1>")) {
                    line1 = index;
                } else if (grouping.equals("(?<city>")) {
                    city = index;
                } else if (grouping.equals("(?<state>")) {
                    state = index;
                } else if (grouping.equals("(?<zip>")) {
                    zip = index;
                }
                ++index;

                // strip out the group naming, keeping a plain group
                matcher.appendReplacement(sb, "(");

            }
            // Group labels are replaced with a bare "(", so the compiled pattern is matched
            // case-insensitively by group number only.
            matcher.appendTail(sb);
            pattern = Pattern.compile(sb.toString(), Pattern.CASE_INSENSITIVE);
        }

        public Matcher matcher(final CharSequence input) {
            return pattern.matcher(input);
        }

        /**
         * A missing line1, city or state group returns "", while a missing zip returns null.
         */
        public String line1(final Matcher m) {
            return line1 < 0 ? "" : m.group(line1);
        }

        public String city(final Matcher m) {
            return city < 0 ? "" : m.group(city);
        }

        public String state(final Matcher m) {
            return state < 0 ? "" : m.group(state);
        }

        public String zip(final Matcher m) {
            return zip < 0 ? null : m.group(zip);
        }

    }
}
