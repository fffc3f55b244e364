/*
 * Builds the default category's six tiles as a new list on every call. Since Noise matches by
 * reference, noises from two calls never equal each other, so a list taken from one call cannot
 * find players started from another call's items.
 */
package data;

import com.duam.TicoTico.R;
import com.duam.TicoTico.model.Noise;

import java.util.ArrayList;
import java.util.List;

/**
 * The default category's sounds.
 */
public class NoiseList {

    public static List<Noise> getNoises() {
        List<Noise> noises = new ArrayList<>();
        // Arguments run name, icon, looped raw sound, then tile background selector, in the order
        // Noise's constructor takes them.
        noises.add(new Noise(
                "Tico tico xavante", R.drawable.iconnumber1,
                R.raw.ticoticoxavantecantandoumdosseus3cantosdiferentes37,
                R.drawable.noise_item_1_selector));
        noises.add(new Noise(
                "Sabiá laranjeira", R.drawable.iconnumber2,
                R.raw.sabialaranjeraexpdef19,
                R.drawable.noise_item_2_selector));
        noises.add(new Noise(
                "Canário", R.drawable.iconnumber3,
                R.raw.canarioexpdef3,
                R.drawable.noise_item_3_selector));
        noises.add(new Noise(
                "Grilos à noite", R.drawable.icon_nature_night_grasshoppers,
                R.raw.nature_night_grasshoppers11,
                R.drawable.noise_item_6_selector));
        noises.add(new Noise(
                "Ondas do mar", R.drawable.icon_ocean_waves,
                R.raw.ocean_waves12,
                R.drawable.noise_item_7_selector));
        noises.add(new Noise(
                "Chuva e trovões", R.drawable.icon_rain_thunders,
                R.raw.rain_thunders17,
                R.drawable.noise_item_8_selector));
        // The list is a mutable ArrayList; changes to it touch only this call's copy.
        return noises;
    }
}
