/*
 * Holds one creature template (id, name, stamina, attack and defense) and builds the full list of
 * templates from a JSON array kept as a string constant. getAllTemplate parses that array with
 * Gson into Template objects, filling fields by their names, and then sorts them by name through
 * compareTo. Two static helpers decode bitmaps from the application's assets through the Context's
 * AssetManager: one at full size and one subsampled by two, both requesting RGB_565. Instances
 * share no state, and each getAllTemplate call parses the string again and returns its own list.
 */
package com.nordetix.pokemontools.pokemontools.bean;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

/**
 * The natural order compares names only, so templates with equal names compare as 0 whatever their
 * ids or stats. String.compareTo is case-sensitive and works on character codes, so
 * "Nidoran_female" sorts before "Nidoran_male" because 'f' < 'm', and any lowercase-initial name
 * would sort after every capitalized one.
 */
public class Template implements Comparable<Template> {

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStamina() {
        return stamina;
    }

    public void setStamina(int stamina) {
        this.stamina = stamina;
    }

    public int getAttack() {
        return attack;
    }

    public void setAttack(int attack) {
        this.attack = attack;
    }

    public int getDefense() {
        return defense;
    }

    public void setDefense(int defense) {
        this.defense = defense;
    }

    /**
     * Gson fills these private fields by reflection, matching each JSON key to the field of the
     * same name. Renaming a field without changing the matching key in templateJsonStr leaves that
     * field at its default (0 or null) with no error.
     */
    private int id;
    /**
     * compareTo calls methods on this value, so a template whose JSON entry lacks "name" would
     * make the sort in getAllTemplate throw NullPointerException.
     */
    private String name;
    /**
     * The stats are plain ints copied straight from the JSON. This class does no validation or
     * scaling, so any bounds are up to the code that reads them.
     */
    private int stamina;
    private int attack;
    private int defense;

    /**
     * Used by Collections.sort in getAllTemplate. It returns a negative, zero or positive value
     * from String.compareTo on the two names, for example "Abra" against "Zubat" gives a negative
     * value.
     */
    @Override
    public int compareTo(Template another) {
        return this.getName().compareTo(another.getName());
    }

    /**
     * Gson uses this no-argument constructor to create each list element before setting its
     * fields, so the fields start at their Java defaults until the JSON values are written in.
     */
    public Template() {
        super();
    }

    /**
     * Returns a newly parsed, name-sorted list on every call, so callers may reorder or change it
     * without affecting later calls. The parse repeats each time, so a caller needing the list
     * often could hold on to one result. JSONException is checked and appears in the signature, so
     * callers must catch or declare it. A malformed JSON string would instead surface as Gson's
     * unchecked JsonSyntaxException.
     */
    public static List<Template> getAllTemplate() throws JSONException {
        Gson gson = new Gson();
        List<Template> templates;
        // The anonymous TypeToken subclass keeps the generic type List<Template> at runtime, which
        // a plain class literal cannot do because of type erasure. Without it Gson would not know
        // the element type and would not build Template objects. Gson builds an ArrayList for a
        // List target, which is mutable, so the sort on the next line can reorder it in place.
        templates = gson.fromJson(templateJsonStr, new TypeToken<List<Template>>() {
        }.getType());
        // The JSON array is listed roughly in id order, not by name, so this sort sets the order
        // callers see. For example, "Abra" comes before "Aerodactyl" because 'b' < 'e' at the
        // second character. Collections.sort is stable, so entries with equal names keep their
        // JSON order.
        Collections.sort(templates);
        return templates;

    }

    //名字首字母大写
    private static final String templateJsonStr = "[" +
            "{\"id\":166,\"name\":\"Bulbasaur\",\"stamina\":90,\"attack\":126,\"defense\":126}," +
            "{\"id\":168,\"name\":\"Ivysaur\",\"stamina\":120,\"attack\":156,\"defense\":158}," +
            "{\"id\":17,\"name\":\"Venusaur\",\"stamina\":160,\"attack\":198,\"defense\":200}," +
            "{\"id\":18,\"name\":\"Charmander\",\"stamina\":78,\"attack\":128,\"defense\":108}," +
            "{\"id\":19,\"name\":\"Charmeleon\",\"stamina\":116,\"attack\":160,\"defense\":140}," +
            "{\"id\":20,\"name\":\"Charizard\",\"stamina\":156,\"attack\":212,\"defense\":182}," +
            "{\"id\":21,\"name\":\"Squirtle\",\"stamina\":88,\"attack\":112,\"defense\":142}," +
            "{\"id\":22,\"name\":\"Wartortle\",\"stamina\":118,\"attack\":144,\"defense\":176}," +
            "{\"id\":23,\"name\":\"Blastoise\",\"stamina\":158,\"attack\":186,\"defense\":222}," +
            "{\"id\":24,\"name\":\"Caterpie\",\"stamina\":90,\"attack\":62,\"defense\":66}," +
            "{\"id\":25,\"name\":\"Metapod\",\"stamina\":100,\"attack\":56,\"defense\":86}," +
            "{\"id\":26,\"name\":\"Butterfree\",\"stamina\":120,\"attack\":144,\"defense\":144}," +
            "{\"id\":167,\"name\":\"Weedle\",\"stamina\":80,\"attack\":68,\"defense\":64}," +
            "{\"id\":28,\"name\":\"Kakuna\",\"stamina\":90,\"attack\":62,\"defense\":82}," +
            "{\"id\":29,\"name\":\"Beedrill\",\"stamina\":130,\"attack\":144,\"defense\":130}," +
            "{\"id\":30,\"name\":\"Pidgey\",\"stamina\":80,\"attack\":94,\"defense\":90}," +
            "{\"id\":31,\"name\":\"Pidgeotto\",\"stamina\":126,\"attack\":126,\"defense\":122}," +
            "{\"id\":32,\"name\":\"Pidgeot\",\"stamina\":166,\"attack\":170,\"defense\":166}," +
            "{\"id\":33,\"name\":\"Rattata\",\"stamina\":60,\"attack\":92,\"defense\":86}," +
            "{\"id\":34,\"name\":\"Raticate\",\"stamina\":110,\"attack\":146,\"defense\":150}," +
            "{\"id\":35,\"name\":\"Spearow\",\"stamina\":80,\"attack\":102,\"defense\":78}," +
            "{\"id\":36,\"name\":\"Fearow\",\"stamina\":130,\"attack\":168,\"defense\":146}," +
            "{\"id\":37,\"name\":\"Ekans\",\"stamina\":70,\"attack\":112,\"defense\":112}," +
            "{\"id\":38,\"name\":\"Arbok\",\"stamina\":120,\"attack\":166,\"defense\":166}," +
            "{\"id\":39,\"name\":\"Pikachu\",\"stamina\":70,\"attack\":124,\"defense\":108}," +
            "{\"id\":40,\"name\":\"Raichu\",\"stamina\":120,\"attack\":200,\"defense\":154}," +
            "{\"id\":41,\"name\":\"Sandshrew\",\"stamina\":100,\"attack\":90,\"defense\":114}," +
            "{\"id\":42,\"name\":\"Sandslash\",\"stamina\":150,\"attack\":150,\"defense\":172}," +
            "{\"id\":43,\"name\":\"Nidoran_female\",\"stamina\":110,\"attack\":100,\"defense\":104}," +
            "{\"id\":44,\"name\":\"Nidorina\",\"stamina\":140,\"attack\":132,\"defense\":136}," +
            "{\"id\":45,\"name\":\"Nidoqueen\",\"stamina\":180,\"attack\":184,\"defense\":190}," +
            "{\"id\":46,\"name\":\"Nidoran_male\",\"stamina\":92,\"attack\":110,\"defense\":94}," +
            "{\"id\":47,\"name\":\"Nidorino\",\"stamina\":122,\"attack\":142,\"defense\":128}," +
            "{\"id\":48,\"name\":\"Nidoking\",\"stamina\":162,\"attack\":204,\"defense\":170}," +
            "{\"id\":49,\"name\":\"Clefairy\",\"stamina\":140,\"attack\":116,\"defense\":124}," +
            "{\"id\":50,\"name\":\"Clefable\",\"stamina\":190,\"attack\":178,\"defense\":178}," +
            "{\"id\":51,\"name\":\"Vulpix\",\"stamina\":76,\"attack\":106,\"defense\":118}," +
            "{\"id\":52,\"name\":\"Ninetales\",\"stamina\":146,\"attack\":176,\"defense\":194}," +
            "{\"id\":53,\"name\":\"Jigglypuff\",\"stamina\":230,\"attack\":98,\"defense\":54}," +
            "{\"id\":54,\"name\":\"Wigglytuff\",\"stamina\":280,\"attack\":168,\"defense\":108}," +
            "{\"id\":55,\"name\":\"Zubat\",\"stamina\":80,\"attack\":88,\"defense\":90}," +
            "{\"id\":56,\"name\":\"Golbat\",\"stamina\":150,\"attack\":164,\"defense\":164}," +
            "{\"id\":57,\"name\":\"Oddish\",\"stamina\":90,\"attack\":134,\"defense\":130}," +
            "{\"id\":58,\"name\":\"Gloom\",\"stamina\":120,\"attack\":162,\"defense\":158}," +
            "{\"id\":59,\"name\":\"Vileplume\",\"stamina\":150,\"attack\":202,\"defense\":190}," +
            "{\"id\":60,\"name\":\"Paras\",\"stamina\":70,\"attack\":122,\"defense\":120}," +
            "{\"id\":61,\"name\":\"Parasect\",\"stamina\":120,\"attack\":162,\"defense\":170}," +
            "{\"id\":62,\"name\":\"Venonat\",\"stamina\":120,\"attack\":108,\"defense\":118}," +
            "{\"id\":63,\"name\":\"Venomoth\",\"stamina\":140,\"attack\":172,\"defense\":154}," +
            "{\"id\":64,\"name\":\"Diglett\",\"stamina\":20,\"attack\":108,\"defense\":86}," +
            "{\"id\":65,\"name\":\"Dugtrio\",\"stamina\":70,\"attack\":148,\"defense\":140}," +
            "{\"id\":66,\"name\":\"Meowth\",\"stamina\":80,\"attack\":104,\"defense\":94}," +
            "{\"id\":67,\"name\":\"Persian\",\"stamina\":130,\"attack\":156,\"defense\":146}," +
            "{\"id\":68,\"name\":\"Psyduck\",\"stamina\":100,\"attack\":132,\"defense\":112}," +
            "{\"id\":69,\"name\":\"Golduck\",\"stamina\":160,\"attack\":194,\"defense\":176}," +
            "{\"id\":70,\"name\":\"Mankey\",\"stamina\":80,\"attack\":122,\"defense\":96}," +
            "{\"id\":71,\"name\":\"Primeape\",\"stamina\":130,\"attack\":178,\"defense\":150}," +
            "{\"id\":72,\"name\":\"Growlithe\",\"stamina\":110,\"attack\":156,\"defense\":110}," +
            "{\"id\":73,\"name\":\"Arcanine\",\"stamina\":180,\"attack\":230,\"defense\":180}," +
            "{\"id\":74,\"name\":\"Poliwag\",\"stamina\":80,\"attack\":108,\"defense\":98}," +
            "{\"id\":75,\"name\":\"Poliwhirl\",\"stamina\":130,\"attack\":132,\"defense\":132}," +
            "{\"id\":76,\"name\":\"Poliwrath\",\"stamina\":180,\"attack\":180,\"defense\":202}," +
            "{\"id\":77,\"name\":\"Abra\",\"stamina\":50,\"attack\":110,\"defense\":76}," +
            "{\"id\":78,\"name\":\"Kadabra\",\"stamina\":80,\"attack\":150,\"defense\":112}," +
            "{\"id\":79,\"name\":\"Alakazam\",\"stamina\":110,\"attack\":186,\"defense\":152}," +
            "{\"id\":80,\"name\":\"Machop\",\"stamina\":140,\"attack\":118,\"defense\":96}," +
            "{\"id\":81,\"name\":\"Machoke\",\"stamina\":160,\"attack\":154,\"defense\":144}," +
            "{\"id\":82,\"name\":\"Machamp\",\"stamina\":180,\"attack\":198,\"defense\":180}," +
            "{\"id\":83,\"name\":\"Bellsprout\",\"stamina\":100,\"attack\":158,\"defense\":78}," +
            "{\"id\":84,\"name\":\"Weepinbell\",\"stamina\":130,\"attack\":190,\"defense\":110}," +
            "{\"id\":85,\"name\":\"Victreebel\",\"stamina\":160,\"attack\":222,\"defense\":152}," +
            "{\"id\":86,\"name\":\"Tentacool\",\"stamina\":80,\"attack\":106,\"defense\":136}," +
            "{\"id\":87,\"name\":\"Tentacruel\",\"stamina\":160,\"attack\":170,\"defense\":196}," +
            "{\"id\":88,\"name\":\"Geodude\",\"stamina\":80,\"attack\":106,\"defense\":118}," +
            "{\"id\":89,\"name\":\"Graveler\",\"stamina\":110,\"attack\":142,\"defense\":156}," +
            "{\"id\":90,\"name\":\"Golem\",\"stamina\":160,\"attack\":176,\"defense\":198}," +
            "{\"id\":91,\"name\":\"Ponyta\",\"stamina\":100,\"attack\":168,\"defense\":138}," +
            "{\"id\":92,\"name\":\"Rapidash\",\"stamina\":130,\"attack\":200,\"defense\":170}," +
            "{\"id\":93,\"name\":\"Slowpoke\",\"stamina\":180,\"attack\":110,\"defense\":110}," +
            "{\"id\":94,\"name\":\"Slowbro\",\"stamina\":190,\"attack\":184,\"defense\":198}," +
            "{\"id\":95,\"name\":\"Magnemite\",\"stamina\":50,\"attack\":128,\"defense\":138}," +
            "{\"id\":96,\"name\":\"Magneton\",\"stamina\":100,\"attack\":186,\"defense\":180}," +
            "{\"id\":97,\"name\":\"Farfetchd\",\"stamina\":104,\"attack\":138,\"defense\":132}," +
            "{\"id\":98,\"name\":\"Doduo\",\"stamina\":70,\"attack\":126,\"defense\":96}," +
            "{\"id\":99,\"name\":\"Dodrio\",\"stamina\":120,\"attack\":182,\"defense\":150}," +
            "{\"id\":100,\"name\":\"Seel\",\"stamina\":130,\"attack\":104,\"defense\":138}," +
            "{\"id\":101,\"name\":\"Dewgong\",\"stamina\":180,\"attack\":156,\"defense\":192}," +
            "{\"id\":102,\"name\":\"Grimer\",\"stamina\":160,\"attack\":124,\"defense\":110}," +
            "{\"id\":103,\"name\":\"Muk\",\"stamina\":210,\"attack\":180,\"defense\":188}," +
            "{\"id\":104,\"name\":\"Shellder\",\"stamina\":60,\"attack\":120,\"defense\":112}," +
            "{\"id\":105,\"name\":\"Cloyster\",\"stamina\":100,\"attack\":196,\"defense\":196}," +
            "{\"id\":106,\"name\":\"Gastly\",\"stamina\":60,\"attack\":136,\"defense\":82}," +
            "{\"id\":107,\"name\":\"Haunter\",\"stamina\":90,\"attack\":172,\"defense\":118}," +
            "{\"id\":108,\"name\":\"Gengar\",\"stamina\":120,\"attack\":204,\"defense\":156}," +
            "{\"id\":109,\"name\":\"Onix\",\"stamina\":70,\"attack\":90,\"defense\":186}," +
            "{\"id\":110,\"name\":\"Drowzee\",\"stamina\":120,\"attack\":104,\"defense\":140}," +
            "{\"id\":111,\"name\":\"Hypno\",\"stamina\":170,\"attack\":162,\"defense\":196}," +
            "{\"id\":112,\"name\":\"Krabby\",\"stamina\":60,\"attack\":116,\"defense\":110}," +
            "{\"id\":113,\"name\":\"Kingler\",\"stamina\":110,\"attack\":178,\"defense\":168}," +
            "{\"id\":114,\"name\":\"Voltorb\",\"stamina\":80,\"attack\":102,\"defense\":124}," +
            "{\"id\":115,\"name\":\"Electrode\",\"stamina\":120,\"attack\":150,\"defense\":174}," +
            "{\"id\":116,\"name\":\"Exeggcute\",\"stamina\":120,\"attack\":110,\"defense\":132}," +
            "{\"id\":117,\"name\":\"Exeggutor\",\"stamina\":190,\"attack\":232,\"defense\":164}," +
            "{\"id\":118,\"name\":\"Cubone\",\"stamina\":100,\"attack\":102,\"defense\":150}," +
            "{\"id\":119,\"name\":\"Marowak\",\"stamina\":120,\"attack\":140,\"defense\":202}," +
            "{\"id\":120,\"name\":\"Hitmonlee\",\"stamina\":100,\"attack\":148,\"defense\":172}," +
            "{\"id\":121,\"name\":\"Hitmonchan\",\"stamina\":100,\"attack\":138,\"defense\":204}," +
            "{\"id\":122,\"name\":\"Lickitung\",\"stamina\":180,\"attack\":126,\"defense\":160}," +
            "{\"id\":123,\"name\":\"Koffing\",\"stamina\":80,\"attack\":136,\"defense\":142}," +
            "{\"id\":124,\"name\":\"Weezing\",\"stamina\":130,\"attack\":190,\"defense\":198}," +
            "{\"id\":125,\"name\":\"Rhyhorn\",\"stamina\":160,\"attack\":110,\"defense\":116}," +
            "{\"id\":126,\"name\":\"Rhydon\",\"stamina\":210,\"attack\":166,\"defense\":160}," +
            "{\"id\":127,\"name\":\"Chansey\",\"stamina\":500,\"attack\":40,\"defense\":60}," +
            "{\"id\":128,\"name\":\"Tangela\",\"stamina\":130,\"attack\":164,\"defense\":152}," +
            "{\"id\":129,\"name\":\"Kangaskhan\",\"stamina\":210,\"attack\":142,\"defense\":178}," +
            "{\"id\":130,\"name\":\"Horsea\",\"stamina\":60,\"attack\":122,\"defense\":100}," +
            "{\"id\":131,\"name\":\"Seadra\",\"stamina\":110,\"attack\":176,\"defense\":150}," +
            "{\"id\":132,\"name\":\"Goldeen\",\"stamina\":90,\"attack\":112,\"defense\":126}," +
            "{\"id\":133,\"name\":\"Seaking\",\"stamina\":160,\"attack\":172,\"defense\":160}," +
            "{\"id\":134,\"name\":\"Staryu\",\"stamina\":60,\"attack\":130,\"defense\":128}," +
            "{\"id\":135,\"name\":\"Starmie\",\"stamina\":120,\"attack\":194,\"defense\":192}," +
            "{\"id\":136,\"name\":\"Mr_mime\",\"stamina\":80,\"attack\":154,\"defense\":196}," +
            "{\"id\":137,\"name\":\"Scyther\",\"stamina\":140,\"attack\":176,\"defense\":180}," +
            "{\"id\":138,\"name\":\"Jynx\",\"stamina\":130,\"attack\":172,\"defense\":134}," +
            "{\"id\":139,\"name\":\"Electabuzz\",\"stamina\":130,\"attack\":198,\"defense\":160}," +
            "{\"id\":140,\"name\":\"Magmar\",\"stamina\":130,\"attack\":214,\"defense\":158}," +
            "{\"id\":141,\"name\":\"Pinsir\",\"stamina\":130,\"attack\":184,\"defense\":186}," +
            "{\"id\":142,\"name\":\"Tauros\",\"stamina\":150,\"attack\":148,\"defense\":184}," +
            "{\"id\":143,\"name\":\"Magikarp\",\"stamina\":40,\"attack\":42,\"defense\":84}," +
            "{\"id\":144,\"name\":\"Gyarados\",\"stamina\":190,\"attack\":192,\"defense\":196}," +
            "{\"id\":145,\"name\":\"Lapras\",\"stamina\":260,\"attack\":186,\"defense\":190}," +
            "{\"id\":169,\"name\":\"Ditto\",\"stamina\":96,\"attack\":110,\"defense\":110}," +
            "{\"id\":147,\"name\":\"Eevee\",\"stamina\":110,\"attack\":114,\"defense\":128}," +
            "{\"id\":148,\"name\":\"Vaporeon\",\"stamina\":260,\"attack\":186,\"defense\":168}," +
            "{\"id\":149,\"name\":\"Jolteon\",\"stamina\":130,\"attack\":192,\"defense\":174}," +
            "{\"id\":150,\"name\":\"Flareon\",\"stamina\":130,\"attack\":238,\"defense\":178}," +
            "{\"id\":151,\"name\":\"Porygon\",\"stamina\":130,\"attack\":156,\"defense\":158}," +
            "{\"id\":152,\"name\":\"Omanyte\",\"stamina\":70,\"attack\":132,\"defense\":160}," +
            "{\"id\":153,\"name\":\"Omastar\",\"stamina\":140,\"attack\":180,\"defense\":202}," +
            "{\"id\":154,\"name\":\"Kabuto\",\"stamina\":60,\"attack\":148,\"defense\":142}," +
            "{\"id\":155,\"name\":\"Kabutops\",\"stamina\":120,\"attack\":190,\"defense\":190}," +
            "{\"id\":156,\"name\":\"Aerodactyl\",\"stamina\":160,\"attack\":182,\"defense\":162}," +
            "{\"id\":157,\"name\":\"Snorlax\",\"stamina\":320,\"attack\":180,\"defense\":180}," +
            "{\"id\":170,\"name\":\"Articuno\",\"stamina\":180,\"attack\":198,\"defense\":242}," +
            "{\"id\":171,\"name\":\"Zapdos\",\"stamina\":180,\"attack\":232,\"defense\":194}," +
            "{\"id\":172,\"name\":\"Moltres\",\"stamina\":180,\"attack\":242,\"defense\":194}," +
            "{\"id\":161,\"name\":\"Dratini\",\"stamina\":82,\"attack\":128,\"defense\":110}," +
            "{\"id\":162,\"name\":\"Dragonair\",\"stamina\":122,\"attack\":170,\"defense\":152}," +
            "{\"id\":163,\"name\":\"Dragonite\",\"stamina\":182,\"attack\":250,\"defense\":212}," +
            "{\"id\":173,\"name\":\"Mewtwo\",\"stamina\":212,\"attack\":284,\"defense\":202}," +
            "{\"id\":174,\"name\":\"Mew\",\"stamina\":200,\"attack\":220,\"defense\":220}" +
            "]";

    /**
     * Loads the asset at the given path, relative to the assets folder, and decodes it at full
     * resolution. Any IOException is caught and printed, so a missing or unreadable asset yields
     * null instead of an exception. BitmapFactory.decodeStream also returns null when the data
     * cannot be decoded, so callers must check the result for null in both cases.
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        Bitmap image = null;
        // Any Context works here, because only its Resources are used to reach the application's
        // shared AssetManager.
        AssetManager am = context.getResources().getAssets();
        try {
            // The path is taken exactly as given. A name that does not exist under assets makes
            // open throw IOException, and control jumps to the catch with image still null.
            InputStream is = am.open(fileName);
            BitmapFactory.Options options=new BitmapFactory.Options();
            // RGB_565 asks for 2 bytes per pixel with no alpha channel, half of ARGB_8888. A
            // 200x200 image then takes about 80,000 bytes instead of 160,000. This is a
            // preference, so the decoder may still pick another config.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            // Passing null for the padding rect means no nine-patch padding is reported back. The
            // options object supplies only the config and reuse hints set above.
            image = BitmapFactory.decodeStream(is,null,options);
            // The stream is closed only after decoding finishes, because decodeStream reads from
            // it. If decoding throws, this line is skipped.
            is.close();
        } catch (IOException e) {
            // Failures are only printed to the error stream. The method then falls through and
            // returns null, so no error information reaches the caller.
            e.printStackTrace();
        }

        return image;

    }
    /**
     * Works the same way as getImageFromAssetsFile except for inSampleSize, so changes to one
     * loader usually need the same change in the other. It returns null on a missing asset or
     * undecodable data in the same way.
     */
    public static Bitmap getHalfSizeImageFromAssetsFile(Context context, String fileName) {
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            BitmapFactory.Options options=new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // A sample size of 2 keeps one pixel out of every 2 in each dimension. A 200x200 asset
            // therefore decodes to 100x100, a quarter of the pixels, or about 20,000 bytes with
            // RGB_565. Odd sizes round down, so 201 pixels wide becomes 100.
            options.inSampleSize=2;
            options.inPurgeable = true;
            options.inInputShareable = true;
            image = BitmapFactory.decodeStream(is,null,options);
            // As in the full-size loader, the stream is closed only on the success path, after the
            // bitmap is fully decoded.
            is.close();
        } catch (IOException e) {
            // On IOException the stack trace is printed and the method returns null, the value
            // image was given at the start.
            e.printStackTrace();
        }

        return image;

    }
}
