/*
 * Maps a fixed set of numeric keys to raw drawable resources and turns matching characters in a
 * text into inline image spans. When the class loads, a static block fills an ordered key list for
 * a picker panel and a key-to-resource map. Each constructor call then converts every map key back
 * into a string through its hexadecimal digits, keeps those strings by key and joins them into one
 * alternation regex. parseText runs that regex over a text, converts each match back into a key in
 * the reverse direction, looks up its resource and sets a sized image span over the matched range.
 * getEmojiCode and parseText read state built in the constructor, while tagToResId and the panel
 * list rest only on the static data.
 */
package com.alrelin.widget.emoInput;

import android.content.Context;
import android.graphics.drawable.InsetDrawable;
import android.text.Spannable;

import androidx.collection.ArrayMap;

import com.alrelin.R;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.widget.moments.VerticalImageSpan;

import io.netty.handler.codec.DecoderException;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each instance repeats the same decoding and regex compilation over the shared static map, so
 * building one parser and reusing it for every parse avoids redoing that work.
 */
public class EmojiCodeParser {
    /**
     * Compiled alternation of every key string that decoded successfully, built once in the
     * constructor. The outer parentheses make the whole alternation capture group 1, so in
     * parseText group 1 always equals the full match.
     */
    private Pattern pRegx;
    /**
     * Decoded string per key, filled only in the constructor. A key whose hex digits fail to
     * decode is left out, and getEmojiCode then returns the empty string for it.
     */
    private Map<Long, String> emojiCode;
    /**
     * Fixed-size list view over the static panel array, returned as-is by getTags. Arrays.asList
     * writes through, so a set() on it changes the array that every instance shares, while add or
     * remove throws UnsupportedOperationException.
     */
    private List<Long> displayPlannel;
    /**
     * Pattern source text assembled in the constructor; after compiling it is kept, but nothing
     * else in this class reads it.
     */
    private String regxStr;
    /**
     * Keys in the order a picker panel lists them. These values are the same as the keys of the
     * map's first entries, in the same order, so tagToResId finds a resource for every tag that
     * getTags returns.
     */
    private static final Long[] emojiCodePannel;
    /**
     * Key-to-resource table shared by all instances. It is the single source for the regex
     * alternatives, for the decoded strings and for the drawable lookup, so a new entry here
     * becomes matchable and renderable in newly built parsers.
     */
    private static final Map<Long, Integer> emojiCodeMap;

    static {
        // Both static fields are set in this block, which runs once at class initialization, so
        // the constructor always iterates a complete map.
        emojiCodePannel = new Long[]{
                Long.valueOf(4036991108L),
                Long.valueOf(4036991114L),
                Long.valueOf(4036991107L),
                Long.valueOf(14850234L),
                Long.valueOf(4036991113L),
                Long.valueOf(4036991117L),
                Long.valueOf(4036991128L),
                Long.valueOf(4036991130L),
                Long.valueOf(4036991155L),
                Long.valueOf(4036991116L),
                Long.valueOf(4036991105L),
                Long.valueOf(4036991132L),
                Long.valueOf(4036991133L),
                Long.valueOf(4036991122L),
                Long.valueOf(4036991119L),
                Long.valueOf(4036991123L),
                Long.valueOf(4036991124L),
                Long.valueOf(4036991134L),
                Long.valueOf(4036991126L),
                Long.valueOf(4036991141L),
                Long.valueOf(4036991152L),
                Long.valueOf(4036991144L),
                Long.valueOf(4036991139L),
                Long.valueOf(4036991138L),
                Long.valueOf(4036991149L),
                Long.valueOf(4036991106L),
                Long.valueOf(4036991154L),
                Long.valueOf(4036991153L),
                Long.valueOf(4036991136L),
                Long.valueOf(4036991137L),
                Long.valueOf(4036991146L),
                Long.valueOf(4036991159L),
                Long.valueOf(4036989375L),
                Long.valueOf(4036989373L),
                Long.valueOf(4036989595L),
                Long.valueOf(4036989593L),
                Long.valueOf(4036989596L),
                Long.valueOf(4036989591L),
                Long.valueOf(4036989594L),
                Long.valueOf(14851492L),
                Long.valueOf(4036989588L),
                Long.valueOf(4036989587L),
                Long.valueOf(4036989592L),
                Long.valueOf(14851240L),
                Long.valueOf(4036988063L),
                Long.valueOf(4036989602L),
                Long.valueOf(14851477L),
                Long.valueOf(14851476L),
                Long.valueOf(4036989604L),
                Long.valueOf(4036989608L),
                Long.valueOf(4036989606L),
                Long.valueOf(4036988598L),
                Long.valueOf(4036988597L),
                Long.valueOf(4036990117L),
                Long.valueOf(4036989609L),
                Long.valueOf(4036989325L),
                Long.valueOf(4036989326L),
                Long.valueOf(4036989324L),
                Long.valueOf(4036989322L),
                Long.valueOf(14851210L),
                Long.valueOf(14851212L),
                Long.valueOf(4036989323L),
                Long.valueOf(14851211L),};

        // Double-brace initialization: an anonymous ArrayMap subclass whose instance initializer
        // calls put for every entry. An ArrayMap keeps its keys ordered by hash rather than by
        // insertion, so the constructor's entrySet loop, and therefore the order of the regex
        // alternatives, does not follow the order of the put lines below.
        emojiCodeMap = new ArrayMap<Long, Integer>() {

            // Needed only because the anonymous subclass is a class of its own; nothing in this
            // class serializes the map.
            private static final long serialVersionUID = 1L;

            {
                // Each entry pairs a key with a raw resource. No code reads the resource names, so
                // the link from a key to its drawable exists only in these put calls, and a key
                // absent here can never be matched or drawn.
                put(Long.valueOf(4036991108L), R.raw.emoji_f09f9884);
                put(Long.valueOf(4036991114L), R.raw.emoji_f09f988a);
                put(Long.valueOf(4036991107L), R.raw.emoji_f09f9883);
                put(Long.valueOf(14850234L), R.raw.emoji_e298ba);
                put(Long.valueOf(4036991113L), R.raw.emoji_f09f9889);
                put(Long.valueOf(4036991117L), R.raw.emoji_f09f988d);
                put(Long.valueOf(4036991128L), R.raw.emoji_f09f9898);
                put(Long.valueOf(4036991130L), R.raw.emoji_f09f989a);
                put(Long.valueOf(4036991155L), R.raw.emoji_f09f98b3);
                put(Long.valueOf(4036991116L), R.raw.emoji_f09f988c);
                put(Long.valueOf(4036991105L), R.raw.emoji_f09f9881);
                put(Long.valueOf(4036991132L), R.raw.emoji_f09f989c);
                put(Long.valueOf(4036991133L), R.raw.emoji_f09f989d);
                put(Long.valueOf(4036991122L), R.raw.emoji_f09f9892);
                put(Long.valueOf(4036991119L), R.raw.emoji_f09f988f);
                put(Long.valueOf(4036991123L), R.raw.emoji_f09f9893);
                put(Long.valueOf(4036991124L), R.raw.emoji_f09f9894);
                put(Long.valueOf(4036991134L), R.raw.emoji_f09f989e);
                put(Long.valueOf(4036991126L), R.raw.emoji_f09f9896);
                put(Long.valueOf(4036991141L), R.raw.emoji_f09f98a5);
                put(Long.valueOf(4036991152L), R.raw.emoji_f09f98b0);
                put(Long.valueOf(4036991144L), R.raw.emoji_f09f98a8);
                put(Long.valueOf(4036991139L), R.raw.emoji_f09f98a3);
                put(Long.valueOf(4036991138L), R.raw.emoji_f09f98a2);
                put(Long.valueOf(4036991149L), R.raw.emoji_f09f98ad);
                put(Long.valueOf(4036991106L), R.raw.emoji_f09f9882);
                put(Long.valueOf(4036991154L), R.raw.emoji_f09f98b2);
                put(Long.valueOf(4036991153L), R.raw.emoji_f09f98b1);
                put(Long.valueOf(4036991136L), R.raw.emoji_f09f98a0);
                put(Long.valueOf(4036991137L), R.raw.emoji_f09f98a1);
                put(Long.valueOf(4036991146L), R.raw.emoji_f09f98aa);
                put(Long.valueOf(4036991159L), R.raw.emoji_f09f98b7);
                put(Long.valueOf(4036989375L), R.raw.emoji_f09f91bf);
                put(Long.valueOf(4036989373L), R.raw.emoji_f09f91bd);
                put(Long.valueOf(4036989595L), R.raw.emoji_f09f929b);
                put(Long.valueOf(4036989593L), R.raw.emoji_f09f9299);
                put(Long.valueOf(4036989596L), R.raw.emoji_f09f929c);
                put(Long.valueOf(4036989591L), R.raw.emoji_f09f9297);
                put(Long.valueOf(4036989594L), R.raw.emoji_f09f929a);
                put(Long.valueOf(14851492L), R.raw.emoji_e29da4);
                put(Long.valueOf(4036989588L), R.raw.emoji_f09f9294);
                put(Long.valueOf(4036989587L), R.raw.emoji_f09f9293);
                put(Long.valueOf(4036989592L), R.raw.emoji_f09f9298);
                put(Long.valueOf(14851240L), R.raw.emoji_e29ca8);
                put(Long.valueOf(4036988063L), R.raw.emoji_f09f8c9f);
                put(Long.valueOf(4036989602L), R.raw.emoji_f09f92a2);
                put(Long.valueOf(14851477L), R.raw.emoji_e29d95);
                put(Long.valueOf(14851476L), R.raw.emoji_e29d94);
                put(Long.valueOf(4036989604L), R.raw.emoji_f09f92a4);
                put(Long.valueOf(4036989608L), R.raw.emoji_f09f92a8);
                put(Long.valueOf(4036989606L), R.raw.emoji_f09f92a6);
                put(Long.valueOf(4036988598L), R.raw.emoji_f09f8eb6);
                put(Long.valueOf(4036988597L), R.raw.emoji_f09f8eb5);
                put(Long.valueOf(4036990117L), R.raw.emoji_f09f94a5);
                put(Long.valueOf(4036989609L), R.raw.emoji_f09f92a9);
                put(Long.valueOf(4036989325L), R.raw.emoji_f09f918d);
                put(Long.valueOf(4036989326L), R.raw.emoji_f09f918e);
                put(Long.valueOf(4036989324L), R.raw.emoji_f09f918c);
                put(Long.valueOf(4036989322L), R.raw.emoji_f09f918a);
                put(Long.valueOf(14851210L), R.raw.emoji_e29c8a);
                put(Long.valueOf(14851212L), R.raw.emoji_e29c8c);
                put(Long.valueOf(4036989323L), R.raw.emoji_f09f918b);
                put(Long.valueOf(14851211L), R.raw.emoji_e29c8b);
                put(Long.valueOf(4036989328L), R.raw.emoji_f09f9190);
                put(Long.valueOf(4036989318L), R.raw.emoji_f09f9186);
                put(Long.valueOf(4036989319L), R.raw.emoji_f09f9187);
                put(Long.valueOf(4036989321L), R.raw.emoji_f09f9189);
                put(Long.valueOf(4036989320L), R.raw.emoji_f09f9188);
                put(Long.valueOf(4036991372L), R.raw.emoji_f09f998c);
                put(Long.valueOf(4036991375L), R.raw.emoji_f09f998f);
                put(Long.valueOf(14850205L), R.raw.emoji_e2989d);
                put(Long.valueOf(4036989327L), R.raw.emoji_f09f918f);
                put(Long.valueOf(4036989610L), R.raw.emoji_f09f92aa);
                put(Long.valueOf(4036991670L), R.raw.emoji_f09f9ab6);
                put(Long.valueOf(4036988803L), R.raw.emoji_f09f8f83);
                put(Long.valueOf(4036989355L), R.raw.emoji_f09f91ab);
                put(Long.valueOf(4036989571L), R.raw.emoji_f09f9283);
                put(Long.valueOf(4036989359L), R.raw.emoji_f09f91af);
                put(Long.valueOf(4036991366L), R.raw.emoji_f09f9986);
                put(Long.valueOf(4036991365L), R.raw.emoji_f09f9985);
                put(Long.valueOf(4036989569L), R.raw.emoji_f09f9281);
                put(Long.valueOf(4036991367L), R.raw.emoji_f09f9987);
                put(Long.valueOf(4036989583L), R.raw.emoji_f09f928f);
                put(Long.valueOf(4036989585L), R.raw.emoji_f09f9291);
                put(Long.valueOf(4036989574L), R.raw.emoji_f09f9286);
                put(Long.valueOf(4036989575L), R.raw.emoji_f09f9287);
                put(Long.valueOf(4036989573L), R.raw.emoji_f09f9285);
                put(Long.valueOf(4036989350L), R.raw.emoji_f09f91a6);
                put(Long.valueOf(4036989351L), R.raw.emoji_f09f91a7);
                put(Long.valueOf(4036989353L), R.raw.emoji_f09f91a9);
                put(Long.valueOf(4036989352L), R.raw.emoji_f09f91a8);
                put(Long.valueOf(4036989366L), R.raw.emoji_f09f91b6);
                put(Long.valueOf(4036989365L), R.raw.emoji_f09f91b5);
                put(Long.valueOf(4036989364L), R.raw.emoji_f09f91b4);
                put(Long.valueOf(4036989361L), R.raw.emoji_f09f91b1);
                put(Long.valueOf(4036989362L), R.raw.emoji_f09f91b2);
                put(Long.valueOf(4036989363L), R.raw.emoji_f09f91b3);
                put(Long.valueOf(4036989367L), R.raw.emoji_f09f91b7);
                put(Long.valueOf(4036989358L), R.raw.emoji_f09f91ae);
                put(Long.valueOf(4036989372L), R.raw.emoji_f09f91bc);
                put(Long.valueOf(4036989368L), R.raw.emoji_f09f91b8);
                put(Long.valueOf(4036989570L), R.raw.emoji_f09f9282);
                put(Long.valueOf(4036989568L), R.raw.emoji_f09f9280);
                put(Long.valueOf(4036989347L), R.raw.emoji_f09f91a3);
                put(Long.valueOf(4036989579L), R.raw.emoji_f09f928b);
                put(Long.valueOf(4036989316L), R.raw.emoji_f09f9184);
                put(Long.valueOf(4036989314L), R.raw.emoji_f09f9182);
                put(Long.valueOf(4036989312L), R.raw.emoji_f09f9180);
                put(Long.valueOf(4036989315L), R.raw.emoji_f09f9183);
                put(Long.valueOf(4036988557L), R.raw.emoji_f09f8e8d);
                put(Long.valueOf(4036989597L), R.raw.emoji_f09f929d);
                put(Long.valueOf(4036988558L), R.raw.emoji_f09f8e8e);
                put(Long.valueOf(4036988562L), R.raw.emoji_f09f8e92);
                put(Long.valueOf(4036988563L), R.raw.emoji_f09f8e93);
                put(Long.valueOf(4036988559L), R.raw.emoji_f09f8e8f);
                put(Long.valueOf(4036988550L), R.raw.emoji_f09f8e86);
                put(Long.valueOf(4036988551L), R.raw.emoji_f09f8e87);
                put(Long.valueOf(4036988560L), R.raw.emoji_f09f8e90);
                put(Long.valueOf(4036988561L), R.raw.emoji_f09f8e91);
                put(Long.valueOf(4036988547L), R.raw.emoji_f09f8e83);
                put(Long.valueOf(4036989371L), R.raw.emoji_f09f91bb);
                put(Long.valueOf(4036988549L), R.raw.emoji_f09f8e85);
                put(Long.valueOf(4036988548L), R.raw.emoji_f09f8e84);
                put(Long.valueOf(4036988545L), R.raw.emoji_f09f8e81);
                put(Long.valueOf(4036990100L), R.raw.emoji_f09f9494);
                put(Long.valueOf(4036988553L), R.raw.emoji_f09f8e89);
                put(Long.valueOf(4036988552L), R.raw.emoji_f09f8e88);
                put(Long.valueOf(4036989631L), R.raw.emoji_f09f92bf);
                put(Long.valueOf(4036989824L), R.raw.emoji_f09f9380);
                put(Long.valueOf(4036989879L), R.raw.emoji_f09f93b7);
                put(Long.valueOf(4036988581L), R.raw.emoji_f09f8ea5);
                put(Long.valueOf(4036989627L), R.raw.emoji_f09f92bb);
                put(Long.valueOf(4036989882L), R.raw.emoji_f09f93ba);
                put(Long.valueOf(4036989873L), R.raw.emoji_f09f93b1);
                put(Long.valueOf(4036989856L), R.raw.emoji_f09f93a0);
                put(Long.valueOf(14850190L), R.raw.emoji_e2988e);
                put(Long.valueOf(4036989629L), R.raw.emoji_f09f92bd);
                put(Long.valueOf(4036989884L), R.raw.emoji_f09f93bc);
                put(Long.valueOf(4036990090L), R.raw.emoji_f09f948a);
                put(Long.valueOf(4036989858L), R.raw.emoji_f09f93a2);
                put(Long.valueOf(4036989859L), R.raw.emoji_f09f93a3);
                put(Long.valueOf(4036989883L), R.raw.emoji_f09f93bb);
                put(Long.valueOf(4036989857L), R.raw.emoji_f09f93a1);
                put(Long.valueOf(14851775L), R.raw.emoji_e29ebf);
                put(Long.valueOf(4036990093L), R.raw.emoji_f09f948d);
                put(Long.valueOf(4036990099L), R.raw.emoji_f09f9493);
                put(Long.valueOf(4036990098L), R.raw.emoji_f09f9492);
                put(Long.valueOf(4036990097L), R.raw.emoji_f09f9491);
                put(Long.valueOf(14851202L), R.raw.emoji_e29c82);
                put(Long.valueOf(4036990120L), R.raw.emoji_f09f94a8);
                put(Long.valueOf(4036989601L), R.raw.emoji_f09f92a1);
                put(Long.valueOf(4036989874L), R.raw.emoji_f09f93b2);
                put(Long.valueOf(4036989865L), R.raw.emoji_f09f93a9);
                put(Long.valueOf(4036989867L), R.raw.emoji_f09f93ab);
                put(Long.valueOf(4036989870L), R.raw.emoji_f09f93ae);
                put(Long.valueOf(4036991872L), R.raw.emoji_f09f9b80);
                put(Long.valueOf(4036991677L), R.raw.emoji_f09f9abd);
                put(Long.valueOf(4036989626L), R.raw.emoji_f09f92ba);
                put(Long.valueOf(4036989616L), R.raw.emoji_f09f92b0);
                put(Long.valueOf(4036990129L), R.raw.emoji_f09f94b1);
                put(Long.valueOf(4036991660L), R.raw.emoji_f09f9aac);
                put(Long.valueOf(4036989603L), R.raw.emoji_f09f92a3);
                put(Long.valueOf(4036990123L), R.raw.emoji_f09f94ab);
                put(Long.valueOf(4036989578L), R.raw.emoji_f09f928a);
                put(Long.valueOf(4036989577L), R.raw.emoji_f09f9289);
                put(Long.valueOf(4036988808L), R.raw.emoji_f09f8f88);
                put(Long.valueOf(4036988800L), R.raw.emoji_f09f8f80);
                put(Long.valueOf(14850749L), R.raw.emoji_e29abd);
                put(Long.valueOf(14850750L), R.raw.emoji_e29abe);
                put(Long.valueOf(4036988606L), R.raw.emoji_f09f8ebe);
                put(Long.valueOf(14850995L), R.raw.emoji_e29bb3);
                put(Long.valueOf(4036988593L), R.raw.emoji_f09f8eb1);
                put(Long.valueOf(4036988810L), R.raw.emoji_f09f8f8a);
                put(Long.valueOf(4036988804L), R.raw.emoji_f09f8f84);
                put(Long.valueOf(4036988607L), R.raw.emoji_f09f8ebf);
                put(Long.valueOf(14850464L), R.raw.emoji_e299a0);
                put(Long.valueOf(14850469L), R.raw.emoji_e299a5);
                put(Long.valueOf(14850467L), R.raw.emoji_e299a3);
                put(Long.valueOf(14850470L), R.raw.emoji_e299a6);
                put(Long.valueOf(4036988806L), R.raw.emoji_f09f8f86);
                put(Long.valueOf(4036989374L), R.raw.emoji_f09f91be);
                put(Long.valueOf(4036988591L), R.raw.emoji_f09f8eaf);
                put(Long.valueOf(4036984964L), R.raw.emoji_f09f8084);
                put(Long.valueOf(4036988588L), R.raw.emoji_f09f8eac);
                put(Long.valueOf(4036989853L), R.raw.emoji_f09f939d);
                put(Long.valueOf(4036989846L), R.raw.emoji_f09f9396);
                put(Long.valueOf(4036988584L), R.raw.emoji_f09f8ea8);
                put(Long.valueOf(4036988580L), R.raw.emoji_f09f8ea4);
                put(Long.valueOf(4036988583L), R.raw.emoji_f09f8ea7);
                put(Long.valueOf(4036988602L), R.raw.emoji_f09f8eba);
                put(Long.valueOf(4036988599L), R.raw.emoji_f09f8eb7);
                put(Long.valueOf(4036988600L), R.raw.emoji_f09f8eb8);
                put(Long.valueOf(14909629L), R.raw.emoji_e380bd);
                put(Long.valueOf(4036989343L), R.raw.emoji_f09f919f);
                put(Long.valueOf(4036989345L), R.raw.emoji_f09f91a1);
                put(Long.valueOf(4036989344L), R.raw.emoji_f09f91a0);
                put(Long.valueOf(4036989346L), R.raw.emoji_f09f91a2);
                put(Long.valueOf(4036989333L), R.raw.emoji_f09f9195);
                put(Long.valueOf(4036989332L), R.raw.emoji_f09f9194);
                put(Long.valueOf(4036989335L), R.raw.emoji_f09f9197);
                put(Long.valueOf(4036989336L), R.raw.emoji_f09f9198);
                put(Long.valueOf(4036989337L), R.raw.emoji_f09f9199);
                put(Long.valueOf(4036988544L), R.raw.emoji_f09f8e80);
                put(Long.valueOf(4036988585L), R.raw.emoji_f09f8ea9);
                put(Long.valueOf(4036989329L), R.raw.emoji_f09f9191);
                put(Long.valueOf(4036989330L), R.raw.emoji_f09f9192);
                put(Long.valueOf(4036988034L), R.raw.emoji_f09f8c82);
                put(Long.valueOf(4036989628L), R.raw.emoji_f09f92bc);
                put(Long.valueOf(4036989340L), R.raw.emoji_f09f919c);
                put(Long.valueOf(4036989572L), R.raw.emoji_f09f9284);
                put(Long.valueOf(4036989581L), R.raw.emoji_f09f928d);
                put(Long.valueOf(4036989582L), R.raw.emoji_f09f928e);
                put(Long.valueOf(14850197L), R.raw.emoji_e29895);
                put(Long.valueOf(4036988341L), R.raw.emoji_f09f8db5);
                put(Long.valueOf(4036988346L), R.raw.emoji_f09f8dba);
                put(Long.valueOf(4036988347L), R.raw.emoji_f09f8dbb);
                put(Long.valueOf(4036988344L), R.raw.emoji_f09f8db8);
                put(Long.valueOf(4036988342L), R.raw.emoji_f09f8db6);
                put(Long.valueOf(4036988340L), R.raw.emoji_f09f8db4);
                put(Long.valueOf(4036988308L), R.raw.emoji_f09f8d94);
                put(Long.valueOf(4036988319L), R.raw.emoji_f09f8d9f);
                put(Long.valueOf(4036988317L), R.raw.emoji_f09f8d9d);
                put(Long.valueOf(4036988315L), R.raw.emoji_f09f8d9b);
                put(Long.valueOf(4036988337L), R.raw.emoji_f09f8db1);
                put(Long.valueOf(4036988323L), R.raw.emoji_f09f8da3);
                put(Long.valueOf(4036988313L), R.raw.emoji_f09f8d99);
                put(Long.valueOf(4036988312L), R.raw.emoji_f09f8d98);
                put(Long.valueOf(4036988314L), R.raw.emoji_f09f8d9a);
                put(Long.valueOf(4036988316L), R.raw.emoji_f09f8d9c);
                put(Long.valueOf(4036988338L), R.raw.emoji_f09f8db2);
                put(Long.valueOf(4036988318L), R.raw.emoji_f09f8d9e);
                put(Long.valueOf(4036988339L), R.raw.emoji_f09f8db3);
                put(Long.valueOf(4036988322L), R.raw.emoji_f09f8da2);
                put(Long.valueOf(4036988321L), R.raw.emoji_f09f8da1);
                put(Long.valueOf(4036988326L), R.raw.emoji_f09f8da6);
                put(Long.valueOf(4036988327L), R.raw.emoji_f09f8da7);
                put(Long.valueOf(4036988546L), R.raw.emoji_f09f8e82);
                put(Long.valueOf(4036988336L), R.raw.emoji_f09f8db0);
                put(Long.valueOf(4036988302L), R.raw.emoji_f09f8d8e);
                put(Long.valueOf(4036988298L), R.raw.emoji_f09f8d8a);
                put(Long.valueOf(4036988297L), R.raw.emoji_f09f8d89);
                put(Long.valueOf(4036988307L), R.raw.emoji_f09f8d93);
                put(Long.valueOf(4036988294L), R.raw.emoji_f09f8d86);
                put(Long.valueOf(4036988293L), R.raw.emoji_f09f8d85);
                put(Long.valueOf(14850176L), R.raw.emoji_e29880);
                put(Long.valueOf(14850196L), R.raw.emoji_e29894);
                put(Long.valueOf(14850177L), R.raw.emoji_e29881);
                put(Long.valueOf(14850948L), R.raw.emoji_e29b84);
                put(Long.valueOf(4036988057L), R.raw.emoji_f09f8c99);
                put(Long.valueOf(14850721L), R.raw.emoji_e29aa1);
                put(Long.valueOf(4036988032L), R.raw.emoji_f09f8c80);
                put(Long.valueOf(4036988042L), R.raw.emoji_f09f8c8a);
                put(Long.valueOf(4036989105L), R.raw.emoji_f09f90b1);
                put(Long.valueOf(4036989110L), R.raw.emoji_f09f90b6);
                put(Long.valueOf(4036989101L), R.raw.emoji_f09f90ad);
                put(Long.valueOf(4036989113L), R.raw.emoji_f09f90b9);
                put(Long.valueOf(4036989104L), R.raw.emoji_f09f90b0);
                put(Long.valueOf(4036989114L), R.raw.emoji_f09f90ba);
                put(Long.valueOf(4036989112L), R.raw.emoji_f09f90b8);
                put(Long.valueOf(4036989103L), R.raw.emoji_f09f90af);
                put(Long.valueOf(4036989096L), R.raw.emoji_f09f90a8);
                put(Long.valueOf(4036989115L), R.raw.emoji_f09f90bb);
                put(Long.valueOf(4036989111L), R.raw.emoji_f09f90b7);
                put(Long.valueOf(4036989102L), R.raw.emoji_f09f90ae);
                put(Long.valueOf(4036989079L), R.raw.emoji_f09f9097);
                put(Long.valueOf(4036989109L), R.raw.emoji_f09f90b5);
                put(Long.valueOf(4036989074L), R.raw.emoji_f09f9092);
                put(Long.valueOf(4036989108L), R.raw.emoji_f09f90b4);
                put(Long.valueOf(4036989070L), R.raw.emoji_f09f908e);
                put(Long.valueOf(4036989099L), R.raw.emoji_f09f90ab);
                put(Long.valueOf(4036989073L), R.raw.emoji_f09f9091);
                put(Long.valueOf(4036989080L), R.raw.emoji_f09f9098);
                put(Long.valueOf(4036989069L), R.raw.emoji_f09f908d);
                put(Long.valueOf(4036989094L), R.raw.emoji_f09f90a6);
                put(Long.valueOf(4036989092L), R.raw.emoji_f09f90a4);
                put(Long.valueOf(4036989076L), R.raw.emoji_f09f9094);
                put(Long.valueOf(4036989095L), R.raw.emoji_f09f90a7);
                put(Long.valueOf(4036989083L), R.raw.emoji_f09f909b);
                put(Long.valueOf(4036989081L), R.raw.emoji_f09f9099);
                put(Long.valueOf(4036989088L), R.raw.emoji_f09f90a0);
                put(Long.valueOf(4036989087L), R.raw.emoji_f09f909f);
                put(Long.valueOf(4036989107L), R.raw.emoji_f09f90b3);
                put(Long.valueOf(4036989100L), R.raw.emoji_f09f90ac);
                put(Long.valueOf(4036989584L), R.raw.emoji_f09f9290);
                put(Long.valueOf(4036988088L), R.raw.emoji_f09f8cb8);
                put(Long.valueOf(4036988087L), R.raw.emoji_f09f8cb7);
                put(Long.valueOf(4036988288L), R.raw.emoji_f09f8d80);
                put(Long.valueOf(4036988089L), R.raw.emoji_f09f8cb9);
                put(Long.valueOf(4036988091L), R.raw.emoji_f09f8cbb);
                put(Long.valueOf(4036988090L), R.raw.emoji_f09f8cba);
                put(Long.valueOf(4036988289L), R.raw.emoji_f09f8d81);
                put(Long.valueOf(4036988291L), R.raw.emoji_f09f8d83);
                put(Long.valueOf(4036988290L), R.raw.emoji_f09f8d82);
                put(Long.valueOf(4036988084L), R.raw.emoji_f09f8cb4);
                put(Long.valueOf(4036988085L), R.raw.emoji_f09f8cb5);
                put(Long.valueOf(4036988094L), R.raw.emoji_f09f8cbe);
                put(Long.valueOf(4036989082L), R.raw.emoji_f09f909a);

                // These keys go through the same hex conversion, regex and lookup as all the
                // others; the blank lines only separate groups.
                put(Long.valueOf(836928419L), R.raw.emoji_31e283a3);
                put(Long.valueOf(853705635L), R.raw.emoji_32e283a3);
                put(Long.valueOf(870482851L), R.raw.emoji_33e283a3);
                put(Long.valueOf(887260067L), R.raw.emoji_34e283a3);
                put(Long.valueOf(904037283L), R.raw.emoji_35e283a3);
                put(Long.valueOf(920814499L), R.raw.emoji_36e283a3);
                put(Long.valueOf(937591715L), R.raw.emoji_37e283a3);
                put(Long.valueOf(954368931L), R.raw.emoji_38e283a3);
                put(Long.valueOf(971146147L), R.raw.emoji_39e283a3);
                put(Long.valueOf(820151203L), R.raw.emoji_30e283a3);
                // Like every other key, this one contributes one alternative to the regex, and the
                // match it produces must convert back to this exact number for the lookup in
                // parseText to find the resource.
                put(Long.valueOf(602047395L), R.raw.emoji_23e283a3);

                // Nothing in the code treats this group apart from the rest; all entries are
                // stored in the same map and follow the same path.
                put(Long.valueOf(14855302L), R.raw.emoji_e2ac86);
                put(Long.valueOf(14855303L), R.raw.emoji_e2ac87);
                put(Long.valueOf(14855301L), R.raw.emoji_e2ac85);
                put(Long.valueOf(14851745L), R.raw.emoji_e29ea1);
                put(Long.valueOf(14845591L), R.raw.emoji_e28697);
                put(Long.valueOf(14845590L), R.raw.emoji_e28696);
                put(Long.valueOf(14845592L), R.raw.emoji_e28698);
                put(Long.valueOf(14845593L), R.raw.emoji_e28699);
                put(Long.valueOf(14849920L), R.raw.emoji_e29780);
                put(Long.valueOf(14849718L), R.raw.emoji_e296b6);
                put(Long.valueOf(14847914L), R.raw.emoji_e28faa);
                put(Long.valueOf(14847913L), R.raw.emoji_e28fa9);
                put(Long.valueOf(4036986519L), R.raw.emoji_f09f8697);
                put(Long.valueOf(4036986517L), R.raw.emoji_f09f8695);
                put(Long.valueOf(4036990109L), R.raw.emoji_f09f949d);
                put(Long.valueOf(4036986521L), R.raw.emoji_f09f8699);
                put(Long.valueOf(4036986514L), R.raw.emoji_f09f8692);
                put(Long.valueOf(4036988582L), R.raw.emoji_f09f8ea6);
                put(Long.valueOf(4036987009L), R.raw.emoji_f09f8881);
                put(Long.valueOf(4036989878L), R.raw.emoji_f09f93b6);
                put(Long.valueOf(4036987061L), R.raw.emoji_f09f88b5);
                put(Long.valueOf(4036987059L), R.raw.emoji_f09f88b3);
                put(Long.valueOf(4036987280L), R.raw.emoji_f09f8990);
                put(Long.valueOf(4036987065L), R.raw.emoji_f09f88b9);
                put(Long.valueOf(4036987055L), R.raw.emoji_f09f88af);
                put(Long.valueOf(4036987066L), R.raw.emoji_f09f88ba);
                put(Long.valueOf(4036987062L), R.raw.emoji_f09f88b6);
                put(Long.valueOf(4036987034L), R.raw.emoji_f09f889a);
                put(Long.valueOf(4036987063L), R.raw.emoji_f09f88b7);
                put(Long.valueOf(4036987064L), R.raw.emoji_f09f88b8);
                put(Long.valueOf(4036987010L), R.raw.emoji_f09f8882);
                put(Long.valueOf(4036991675L), R.raw.emoji_f09f9abb);
                put(Long.valueOf(4036991673L), R.raw.emoji_f09f9ab9);
                put(Long.valueOf(4036991674L), R.raw.emoji_f09f9aba);
                put(Long.valueOf(4036991676L), R.raw.emoji_f09f9abc);
                put(Long.valueOf(4036991661L), R.raw.emoji_f09f9aad);
                put(Long.valueOf(4036986303L), R.raw.emoji_f09f85bf);
                put(Long.valueOf(14850495L), R.raw.emoji_e299bf);
                put(Long.valueOf(4036991623L), R.raw.emoji_f09f9a87);
                put(Long.valueOf(4036991678L), R.raw.emoji_f09f9abe);
                put(Long.valueOf(14912153L), R.raw.emoji_e38a99);
                put(Long.valueOf(14912151L), R.raw.emoji_e38a97);
                put(Long.valueOf(4036990110L), R.raw.emoji_f09f949e);
                put(Long.valueOf(4036986516L), R.raw.emoji_f09f8694);
                put(Long.valueOf(14851251L), R.raw.emoji_e29cb3);
                put(Long.valueOf(14851252L), R.raw.emoji_e29cb4);
                put(Long.valueOf(4036989599L), R.raw.emoji_f09f929f);
                put(Long.valueOf(4036986522L), R.raw.emoji_f09f869a);
                put(Long.valueOf(4036989875L), R.raw.emoji_f09f93b3);
                put(Long.valueOf(4036989876L), R.raw.emoji_f09f93b4);
                put(Long.valueOf(4036989625L), R.raw.emoji_f09f92b9);
                put(Long.valueOf(4036989617L), R.raw.emoji_f09f92b1);
                put(Long.valueOf(14850440L), R.raw.emoji_e29988);
                put(Long.valueOf(14850441L), R.raw.emoji_e29989);
                put(Long.valueOf(14850442L), R.raw.emoji_e2998a);
                put(Long.valueOf(14850443L), R.raw.emoji_e2998b);
                put(Long.valueOf(14850444L), R.raw.emoji_e2998c);
                put(Long.valueOf(14850445L), R.raw.emoji_e2998d);
                put(Long.valueOf(14850446L), R.raw.emoji_e2998e);
                put(Long.valueOf(14850447L), R.raw.emoji_e2998f);
                put(Long.valueOf(14850448L), R.raw.emoji_e29990);
                put(Long.valueOf(14850449L), R.raw.emoji_e29991);
                put(Long.valueOf(14850450L), R.raw.emoji_e29992);
                put(Long.valueOf(14850451L), R.raw.emoji_e29993);
                put(Long.valueOf(14850958L), R.raw.emoji_e29b8e);
                put(Long.valueOf(4036990127L), R.raw.emoji_f09f94af);
                put(Long.valueOf(4036986288L), R.raw.emoji_f09f85b0);
                put(Long.valueOf(4036986289L), R.raw.emoji_f09f85b1);
                put(Long.valueOf(4036986510L), R.raw.emoji_f09f868e);
                put(Long.valueOf(4036986302L), R.raw.emoji_f09f85be);
                put(Long.valueOf(4036990130L), R.raw.emoji_f09f94b2);
                put(Long.valueOf(4036990132L), R.raw.emoji_f09f94b4);
                put(Long.valueOf(4036990131L), R.raw.emoji_f09f94b3);
                put(Long.valueOf(4036990363L), R.raw.emoji_f09f959b);
                put(Long.valueOf(4036990352L), R.raw.emoji_f09f9590);
                put(Long.valueOf(4036990353L), R.raw.emoji_f09f9591);
                put(Long.valueOf(4036990354L), R.raw.emoji_f09f9592);
                put(Long.valueOf(4036990355L), R.raw.emoji_f09f9593);
                put(Long.valueOf(4036990356L), R.raw.emoji_f09f9594);
                put(Long.valueOf(4036990357L), R.raw.emoji_f09f9595);
                put(Long.valueOf(4036990358L), R.raw.emoji_f09f9596);
                put(Long.valueOf(4036990359L), R.raw.emoji_f09f9597);
                put(Long.valueOf(4036990360L), R.raw.emoji_f09f9598);
                put(Long.valueOf(4036990361L), R.raw.emoji_f09f9599);
                put(Long.valueOf(4036990362L), R.raw.emoji_f09f959a);
                put(Long.valueOf(14855573L), R.raw.emoji_e2ad95);
                put(Long.valueOf(14851468L), R.raw.emoji_e29d8c);
                // The smallest keys in the table. "%x" prints no leading zeros, so these give four
                // hex digits where most other keys give six or eight. The round trip in parseText
                // still works, because parseLong reads the re-encoded digits back as a number and
                // compares values, not digit strings.
                put(Long.valueOf(49833L), R.raw.emoji_c2a9);
                put(Long.valueOf(49838L), R.raw.emoji_c2ae);
                put(Long.valueOf(14845090L), R.raw.emoji_e284a2);
                put(Long.valueOf(4036988832L), R.raw.emoji_f09f8fa0);
                put(Long.valueOf(4036988843L), R.raw.emoji_f09f8fab);
                put(Long.valueOf(4036988834L), R.raw.emoji_f09f8fa2);
                put(Long.valueOf(4036988835L), R.raw.emoji_f09f8fa3);
                put(Long.valueOf(4036988837L), R.raw.emoji_f09f8fa5);
                put(Long.valueOf(4036988838L), R.raw.emoji_f09f8fa6);
                put(Long.valueOf(4036988842L), R.raw.emoji_f09f8faa);
                put(Long.valueOf(4036988841L), R.raw.emoji_f09f8fa9);
                put(Long.valueOf(4036988840L), R.raw.emoji_f09f8fa8);
                put(Long.valueOf(4036989586L), R.raw.emoji_f09f9292);
                put(Long.valueOf(14850986L), R.raw.emoji_e29baa);
                put(Long.valueOf(4036988844L), R.raw.emoji_f09f8fac);
                put(Long.valueOf(4036988039L), R.raw.emoji_f09f8c87);
                put(Long.valueOf(4036988038L), R.raw.emoji_f09f8c86);
                put(Long.valueOf(4036988839L), R.raw.emoji_f09f8fa7);
                put(Long.valueOf(4036988847L), R.raw.emoji_f09f8faf);
                put(Long.valueOf(4036988848L), R.raw.emoji_f09f8fb0);
                put(Long.valueOf(14851002L), R.raw.emoji_e29bba);
                put(Long.valueOf(4036988845L), R.raw.emoji_f09f8fad);
                put(Long.valueOf(4036990908L), R.raw.emoji_f09f97bc);
                put(Long.valueOf(4036990907L), R.raw.emoji_f09f97bb);
                put(Long.valueOf(4036988036L), R.raw.emoji_f09f8c84);
                put(Long.valueOf(4036988037L), R.raw.emoji_f09f8c85);
                put(Long.valueOf(4036988035L), R.raw.emoji_f09f8c83);
                put(Long.valueOf(4036990909L), R.raw.emoji_f09f97bd);
                put(Long.valueOf(4036988040L), R.raw.emoji_f09f8c88);
                put(Long.valueOf(4036988577L), R.raw.emoji_f09f8ea1);
                put(Long.valueOf(14850994L), R.raw.emoji_e29bb2);
                put(Long.valueOf(4036988578L), R.raw.emoji_f09f8ea2);
                put(Long.valueOf(4036991650L), R.raw.emoji_f09f9aa2);
                put(Long.valueOf(4036991652L), R.raw.emoji_f09f9aa4);
                put(Long.valueOf(14850997L), R.raw.emoji_e29bb5);
                put(Long.valueOf(14851208L), R.raw.emoji_e29c88);
                put(Long.valueOf(4036991616L), R.raw.emoji_f09f9a80);
                put(Long.valueOf(4036991666L), R.raw.emoji_f09f9ab2);
                put(Long.valueOf(4036991641L), R.raw.emoji_f09f9a99);
                put(Long.valueOf(4036991639L), R.raw.emoji_f09f9a97);
                put(Long.valueOf(4036991637L), R.raw.emoji_f09f9a95);
                put(Long.valueOf(4036991628L), R.raw.emoji_f09f9a8c);
                put(Long.valueOf(4036991635L), R.raw.emoji_f09f9a93);
                put(Long.valueOf(4036991634L), R.raw.emoji_f09f9a92);
                put(Long.valueOf(4036991633L), R.raw.emoji_f09f9a91);
                put(Long.valueOf(4036991642L), R.raw.emoji_f09f9a9a);
                put(Long.valueOf(4036991619L), R.raw.emoji_f09f9a83);
                put(Long.valueOf(4036991625L), R.raw.emoji_f09f9a89);
                put(Long.valueOf(4036991620L), R.raw.emoji_f09f9a84);
                put(Long.valueOf(4036991621L), R.raw.emoji_f09f9a85);
                put(Long.valueOf(4036988587L), R.raw.emoji_f09f8eab);
                put(Long.valueOf(14851005L), R.raw.emoji_e29bbd);
                put(Long.valueOf(4036991653L), R.raw.emoji_f09f9aa5);
                put(Long.valueOf(14850720L), R.raw.emoji_e29aa0);
                put(Long.valueOf(4036991655L), R.raw.emoji_f09f9aa7);
                put(Long.valueOf(4036990128L), R.raw.emoji_f09f94b0);
                put(Long.valueOf(4036988592L), R.raw.emoji_f09f8eb0);
                put(Long.valueOf(4036991631L), R.raw.emoji_f09f9a8f);
                put(Long.valueOf(4036989576L), R.raw.emoji_f09f9288);
                put(Long.valueOf(14850472L), R.raw.emoji_e299a8);
                put(Long.valueOf(4036988801L), R.raw.emoji_f09f8f81);
                put(Long.valueOf(4036988556L), R.raw.emoji_f09f8e8c);


            }
        };
    }


    /**
     * Builds emojiCode and the regex from emojiCodeMap. For each key, "%x" gives lowercase hex
     * digits with no prefix and no padding (255 would give "ff"). DateTimeUtils.decodeHex converts
     * those digits, and the result becomes the key's String, which is stored and appended to the
     * alternation followed by "|". A DecoderException for one key is printed, and that key gets
     * neither a string nor an alternative while the loop goes on with the rest.
     */
    public EmojiCodeParser() {
        emojiCode = new ArrayMap<>();
        // The opening parenthesis starts the capture group that parseText reads as group 1.
        regxStr = "(";
        pRegx = null;
        // Declared outside the loop so the closing step can reuse the last decoded string.
        String lc = null;
        for (Map.Entry<Long, Integer> emoji : emojiCodeMap.entrySet()) {
            Long code = emoji.getKey();
            // The hex conversion applies no locale-specific digits or grouping, so the locale
            // passed here does not change the digits.
            final String hexString = String.format(Locale.getDefault(), "%x", code);
            try {
                lc = new String(DateTimeUtils.decodeHex(hexString.toCharArray()));
                emojiCode.put(code, lc);
                // Only reached when decoding succeeded, so the string map and the regex always
                // hold the same set of keys.
                regxStr += lc + "|";
            } catch (DecoderException e) {
                // The failure is only printed; the constructor still completes, and that key
                // silently stays unmatched in parseText.
                e.printStackTrace();
            }
        }
        // Closing with lc repeats the last decoded string instead of leaving a trailing "|", which
        // would add an empty alternative and let the pattern match the empty string at every
        // position. If the final key failed to decode, lc still holds the previous success; if no
        // key decoded at all, lc is null and the text "null" is appended.
        regxStr += lc + ")";
        // Regex alternation tries alternatives from left to right, so when one decoded string is a
        // prefix of another at the same position, whichever comes first in map order is the one
        // matched.
        pRegx = Pattern.compile(regxStr);
        // Wraps the static array without copying it; see displayPlannel for what writes to the
        // list do.
        displayPlannel = Arrays.asList(emojiCodePannel);
    }

    /**
     * Looks up the string the constructor decoded for tag. The long is boxed to Long, so it
     * matches the map's Long keys by value.
     */
    public String getEmojiCode(long tag) {
        if (emojiCode.containsKey(tag)) {
            // containsKey has already been checked, so the returned value is the stored non-null
            // string.
            return emojiCode.get(tag);
        } else {
            // A tag outside the table, or one whose decode failed, yields the empty string, so the
            // result is never null.
            return "";
        }
    }

    /**
     * Reads the static map directly, so it works without the constructor's decoding.
     */
    public int tagToResId(long tag) {
        // For a tag not in the map, get returns null and the unboxing to int throws
        // NullPointerException; inside parseText the per-match catch absorbs that.
        return emojiCodeMap.get(tag);
    }

    /**
     * Returns the shared panel view itself, not a copy, in the panel array's order.
     */
    public List<Long> getTags() {
        return displayPlannel;
    }

    /**
     * Marks every regex match in content with an image span on text. The spans use offsets taken
     * from content, so content must hold the same characters at the same positions as text.
     * Otherwise the spans land on the wrong range, or setSpan throws and the catch reports it.
     */
    public void parseText(Context context, Spannable text, String content, int emjiSize) {
        Matcher m = pRegx.matcher(content);
        // Matcher.find resumes after the previous match's end, so matches never overlap and each
        // character gets at most one span from a single call.
        while (m.find()) {
            try {
                // Group 1 covers the whole alternation, so data is the full matched text.
                String data = m.group(1);
                // Reverses the constructor's conversion: the match's UTF-8 bytes become hex
                // digits, and parseLong with radix 16 reads them back as the key. The lookup
                // succeeds only when this gives the same number the constructor started from;
                // otherwise tagToResId throws and the match is skipped. More than sixteen hex
                // digits would make parseLong throw NumberFormatException, which is caught the
                // same way.
                String encode = DateTimeUtils
                        .encodeHexString(data.getBytes("utf-8"));
                Long code = Long.parseLong(encode, 16);
                // InsetDrawable takes left, top, right and bottom insets in pixels, so the picture
                // keeps a 1-pixel gap on each side and none above or below. With emjiSize 48, the
                // outer bounds are 48 by 48 and the inner drawable is drawn 46 wide and 48 tall.
                InsetDrawable drawable = new InsetDrawable(context.getResources()
                        .getDrawable(tagToResId(code)), 1, 0, 1, 0);
                // A drawable's bounds start empty, so without this call it would have no size;
                // using emjiSize for both width and height gives a square.
                drawable.setBounds(0, 0, emjiSize, emjiSize);// 这里设置图片的大小
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted right before or after the match
                // from joining the image span. Spans already on text are left in place, so parsing
                // the same text twice stacks a second span over each match.
                text.setSpan(new VerticalImageSpan(drawable), m.start(),
                        m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                // A failure for one match, whether an unknown key, a missing resource or a bad
                // range, is only printed. The loop then moves on to the next match and leaves this
                // one as plain characters.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps for any CharSequence source, such as an Editable or a Spanned. Pattern.matcher
     * accepts a CharSequence, so no string copy is made first. A caller passing an expression
     * typed as String gets the other overload, because Java picks the more specific parameter
     * type.
     */
    public void parseText(Context context, Spannable text, CharSequence content, int emjiSize) {
        Matcher m = pRegx.matcher(content);
        // As in the String overload, find never returns overlapping matches, so each character is
        // covered by at most one new span.
        while (m.find()) {
            try {
                // The outer group spans the whole alternation, so this is the entire match, taken
                // from the CharSequence as a String.
                String data = m.group(1);
                String encode = DateTimeUtils
                        .encodeHexString(data.getBytes("utf-8"));
                // Same round trip as in the String overload: the matched text's UTF-8 bytes become
                // hex digits and are read back as the map key.
                Long code = Long.parseLong(encode, 16);
                // The 1-pixel side insets and the emjiSize bounds below give the same sizing as
                // the String overload, so both overloads render a match identically.
                InsetDrawable drawable = new InsetDrawable(context.getResources()
                        .getDrawable(tagToResId(code)), 1, 0, 1, 0);
                drawable.setBounds(0, 0, emjiSize, emjiSize);// 这里设置图片的大小
                // The offsets come from content but are applied to text, so the same rule holds
                // here: both must carry the same characters at the same positions.
                text.setSpan(new VerticalImageSpan(drawable), m.start(),
                        m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                // Each failing match is only printed, and the loop continues with the next one, so
                // a single bad match never stops the others from being decorated.
                e.printStackTrace();
            }
        }
    }
}
