/*
 * Shows one set of sounds as a grid of tiles and passes playback broadcasts on to the adapter. B
 * inflates the layout, picks a sound list from the integer stored under "position", and installs a
 * NoiseAdapter. The adapter binds each Noise to a row, highlights the sounds the activity's player
 * has active, and gives each row a NoiseClickListener. L registers playbackReceiver for four
 * action strings in the broadcast object's maps, and C takes it out again. The receiver calls into
 * the adapter, so B must have run before any broadcast arrives.
 */
package app.noise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duam.TicoTico.R;
import com.duam.TicoTico.activities.MainActivity;
import com.duam.TicoTico.model.Noise;

import data.NoiseList;

import java.util.ArrayList;
import java.util.List;

public class NoiseFragment extends Fragment {

    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public NoiseAdapter adapter;
    /**
     * The three index arrays deal twelve grid positions across three columns in turn, so position
     * p falls in the array for column p % 3: for example, 7 % 3 = 1, and 7 is in
     * secondColumnIndices.
     */
    public int[] firstColumnIndices = new int[]{0,3,6,9};
    public int[] secondColumnIndices = new int[]{1,4,7,10};
    public int[] thirdColumnIndices = new int[]{2,5,8,11};
    /**
     * B fills each list from the matching index array through addColumnValues.
     */
    public ArrayList firstColumnValues = new ArrayList();
    public ArrayList secondColumnValues = new ArrayList();
    public ArrayList thirdColumnValues = new ArrayList();

    // Refreshes the list whenever one of the playback broadcasts arrives.
    public PlaybackReceiver playbackReceiver = new PlaybackReceiver();
    /**
     * Runs for any broadcast matching one of the four actions L registers; it uses adapter, which
     * is null until B has run.
     */
    public final class PlaybackReceiver extends BroadcastReceiver{
        @Override
        public final void onReceive(Context context, Intent intent) {
            adapter.b();
        }
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_category, container, false);
        recyclerView = root.findViewById(R.id.rec_noise);

        layoutManager = new GridLayoutManager(g());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);


        List<Noise> noises;
        // The value under "position" picks the list: 0, 2 and 3 build fixed lists of nine sounds
        // here, and 1 or any other value takes NoiseList.getNoises(). The default label sits
        // before case 2, but a switch matches by value, so 2 and 3 still reach their own blocks,
        // while 5 finds no case and falls to default.
        switch (n.getInt("position")){
            case 0:

                // Each Noise gets a display name, an icon, a raw sound and a row background
                // selector; the adapter later reads the name and icon back as noise.name and
                // noise.iconResId.
                noises = new ArrayList<>();
                noises.add(new Noise(
                        "canto do tico tico 1", R.drawable.iconnumber1,
                        R.raw.enomenalocantodesseticoticosolto5,
                        R.drawable.noise_item_6_selector));
                noises.add(new Noise(
                        "espetacular tico tico cantando 2", R.drawable.iconnumber2,
                        R.raw.espetacularticoticocantandonomatoshorts13,
                        R.drawable.noise_item_6_selector));
                noises.add(new Noise(
                        "tico tico 9 notas 3", R.drawable.iconnumber3,
                        R.raw.rembalacantandoviviteltel9notas38,
                        R.drawable.noise_item_6_selector));
                noises.add(new Noise(
                        "melhor canto de tico tico 4", R.drawable.iconnumber4,
                        R.raw.melhorcantodeticoticodisparadoshorts14,
                        R.drawable.noise_item_6_selector));
                noises.add(new Noise(
                        "melhor canto de tico tico 5", R.drawable.iconnumber5,
                        R.raw.melhorticoticodaparaibacantandoaoarlivrenodedo7,
                        R.drawable.noise_item_1_selector));
                noises.add(new Noise(
                        "canto do tico tico 6", R.drawable.iconnumber6,
                        R.raw.ticoticoexpid529,
                        R.drawable.noise_item_2_selector));

                noises.add(new Noise(
                        "tico tico tui tui rápido 7", R.drawable.iconnumber7,
                        R.raw.ticoticotuituiesseerapidodemais35,
                        R.drawable.noise_item_6_selector));

                noises.add(new Noise(
                        "tico tico arrebenta 8", R.drawable.iconnumber8,
                        R.raw.sseticoticoarrebentadecantarshorts4,
                        R.drawable.noise_item_6_selector));

                noises.add(new Noise(
                        "tico tico chamando na natureza 9", R.drawable.iconnumber9,
                        R.raw.ticoticocantandoechamandonanaturezashorts22,
                        R.drawable.noise_item_1_selector));

                break;
            case 1:
            default:
                noises = NoiseList.getNoises();
                break;

            case 2:
                noises = new ArrayList<>();
                noises.add(new Noise(
                        "tico tico fêmea chamando muito 1", R.drawable.iconnumber1,
                        R.raw.dasdticoticofemeachamandomuitoparaesquentarseuspassaros20,
                        R.drawable.noise_item_6_selector));

                noises.add(new Noise(
                        "tico tico fêmea chamando muito 2", R.drawable.iconnumber2,
                        R.raw.ddsdsasdticoticofemeachamandomuitoparaesquentarseuspassaros21,
                        R.drawable.noise_item_1_selector));

                noises.add(new Noise(
                        "tico tico fêmea chamando muito3", R.drawable.iconnumber3,
                        R.raw.dasdticoticofemeachamandomuitoparaesquentarseuspassaros20,
                        R.drawable.noise_item_2_selector));

                noises.add(new Noise(
                        "tico tico cantando  4", R.drawable.iconnumber4,
                        R.raw.ticoticocantandomuitoforteebonito23,
                        R.drawable.noise_item_6_selector));

                noises.add(new Noise(
                        "tico tico cantando  5", R.drawable.iconnumber5,
                        R.raw.ticoticocantandomuitonomato24,
                        R.drawable.noise_item_6_selector));

                noises.add(new Noise(
                        "tico tico cantando 6", R.drawable.iconnumber6,
                        R.raw.ticoticocantandopiandoechamandomuitoshorts25,
                        R.drawable.noise_item_2_selector));

                noises.add(new Noise(
                        "tico tico cantando 7", R.drawable.iconnumber7,
                        R.raw.ticoticocantandosoltoumacenalindadeseverticotico26,
                        R.drawable.noise_item_6_selector));

                noises.add(new Noise(
                        "tico tico cantando 8", R.drawable.iconnumber8,
                        R.raw.ticoticocantosemiterio27,
                        R.drawable.noise_item_6_selector));

                noises.add(new Noise(
                        "tico tico cantando 9", R.drawable.iconnumber9,
                        R.raw.ticoticoexpid428,
                        R.drawable.noise_item_6_selector));

                break;
            case 3:
                noises = new ArrayList<>();
                noises.add(new Noise(
                        "Canto de canário", R.drawable.iconnumber1,
                        R.raw.canarioexpdef3,
                        R.drawable.noise_item_1_selector));

                noises.add(new Noise(
                        "Canto de azulão", R.drawable.iconnumber2,
                        R.raw.azulaoexpdef1,
                        R.drawable.noise_item_2_selector));

                noises.add(new Noise(
                        "Canto de pássaro preto", R.drawable.iconnumber3,
                        R.raw.passaropretoexpdef15,
                        R.drawable.noise_item_3_selector));
                noises.add(new Noise(
                        "Canto de sabia laranjeira", R.drawable.iconnumber4,
                        R.raw.sabialaranjeraexpdef19,
                        R.drawable.noise_item_4_selector));
                noises.add(new Noise(
                        "Canto de trinca ferro", R.drawable.iconnumber5,
                        R.raw.trincaferrroexpdef39,
                        R.drawable.noise_item_5_selector));
                noises.add(new Noise(
                        "Canto de tico tico", R.drawable.iconnumber6,
                        R.raw.ticoticoxavantecantandoumdosseus3cantosdiferentes37,
                        R.drawable.noise_item_5_selector));


                noises.add(new Noise(
                        "Dogecoin", R.drawable.icon_nature_night_grasshoppers,
                        R.raw.nature_night_grasshoppers11,
                        R.drawable.noise_item_6_selector));
                noises.add(new Noise(
                        "USD Coin", R.drawable.icon_ocean_waves,
                        R.raw.ocean_waves12,
                        R.drawable.noise_item_7_selector));
                noises.add(new Noise(
                        "USDT", R.drawable.icon_rain_thunders,
                        R.raw.rain_thunders17,
                        R.drawable.noise_item_8_selector));

                break;
        }
        // The adapter is built only after the list is chosen, and its constructor also captures
        // the activity, so the cast there must succeed before any row is bound.
        adapter = new NoiseAdapter(noises);
        recyclerView.setAdapter(adapter);

        // Each call appends the indices of one column in array order, so starting from an empty
        // list, firstColumnValues ends with 0, 3, 6, 9.
        addColumnValues(firstColumnValues, firstColumnIndices);
        addColumnValues(secondColumnValues, secondColumnIndices);
        addColumnValues(thirdColumnValues, thirdColumnIndices);

        return root;
    }

    /**
     * Appends every element of indices to columnValues in order, keeping whatever the list already
     * held; an empty array adds nothing.
     */
    public final void addColumnValues(List<Integer> columnValues, int[] indices) {
        for (int i=0;i<indices.length;i++) {
            columnValues.add(indices[i]);
        }
    }



    /**
     * Holds the chosen list and the hosting MainActivity, whose playerReady flag and player decide
     * how rows look; fragment lets NoiseClickListener reach the fragment for loading fonts from
     * its assets.
     */
    public final class NoiseAdapter extends RecyclerView.Adapter{
        public List<Noise> noises;
        public MainActivity activity;
        public final NoiseFragment fragment = NoiseFragment.this;

        public NoiseAdapter(List<Noise> noises) {
            this.noises = noises;
            // The cast throws ClassCastException if the result of g() is not a MainActivity.
            this.activity = (MainActivity) g();
        }

        /**
         * Inflates one row with attachToRoot false, because the RecyclerView adds the row view
         * itself; the view lookups then happen once in NoiseViewHolder.
         */
        @Override
        public final RecyclerView.ViewHolder d(ViewGroup parent) {
            View noiseRow = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_item_noise, parent, false);
            return new NoiseViewHolder(noiseRow);
        }

        /**
         * Binding sets the background and text colour from the player: the selected background and
         * white colour apply only when the player is ready and its activeNoises holds this sound,
         * otherwise the default background and regular colour.
         */
        @Override
        public final void c(RecyclerView.ViewHolder viewHolder, int position) {
            NoiseViewHolder holder = (NoiseViewHolder) viewHolder;
            Noise noise = noises.get(position);

            int textColorId;
            if (activity.playerReady){
                if (activity.player.activeNoises.contains(noise)){
                    holder.icon.setBackgroundResource(R.drawable.app_select_selected);
                    textColorId = u().getColor(R.color.color_white);
                }else {
                    holder.icon.setBackgroundResource(R.drawable.app_select_default);
                    textColorId = u().getColor(R.color.color_regular);
                }
            }else {
                holder.icon.setBackgroundResource(R.drawable.app_select_default);
                textColorId = u().getColor(R.color.color_regular);
            }
            holder.name.setTextColor(textColorId);

            holder.name.setText(noise.name);
            holder.icon.setImageResource(noise.iconResId);
            // A new listener is set on every bind because holders are recycled; it captures this
            // position's sound and holder, so a tap acts on the sound the row shows now.
            holder.a.setOnClickListener(new NoiseClickListener(this, noise, holder));


        }

        /**
         * The row count is the list size, so an empty list shows an empty grid.
         */
        @Override
        public final int a() {
            return noises.size();
        }

        /**
         * Looks up the icon and name views once per row view, so binding does not search the
         * layout again.
         */
        public final class NoiseViewHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public TextView name;

            public NoiseViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.imv_icon);
                name = itemView.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * Removes every record this receiver has in the receiver-keyed map b and marks each one with d
     * = true. Then, for each action in the record's filter, it deletes the entries in the
     * action-keyed map c whose receiver is this one. All of it runs under the lock on b, the same
     * lock L takes, so registering and removing do not interleave.
     */
    @Override
    public final void C() {
        // Unregisters the receiver from the local broadcast manager.
        q0.a_2 broadcastManager = q0.a_2.a(j());
        BroadcastReceiver receiver = this.playbackReceiver;
        synchronized (broadcastManager.b) {
            ArrayList<q0.a_2.c_2> records = broadcastManager.b.remove(receiver);
            // A receiver that was never registered has no list here, and nothing is removed.
            if (records != null) {
                for (int i = records.size() - 1; i >= 0; i--) {
                    q0.a_2.c_2 record = records.get(i);
                    record.d = true;
                    for (int actionIndex = 0; actionIndex < record.a.countActions(); actionIndex++) {
                        String action = record.a.getAction(actionIndex);
                        ArrayList<q0.a_2.c_2> actionRecords = broadcastManager.c.get(action);
                        if (actionRecords != null) {
                            // This loop runs from the end so that remove(k) only shifts entries
                            // already visited; with two matching entries, k = 1 and then k = 0 are
                            // removed.
                            for (int k = actionRecords.size() - 1; k >= 0; k--) {
                                q0.a_2.c_2 actionRecord = actionRecords.get(k);
                                if (actionRecord.b == receiver) {
                                    actionRecord.d = true;
                                    actionRecords.remove(k);
                                }
                            }
                            // An action whose list becomes empty is dropped from c, so the map
                            // holds only actions that still have a receiver.
                            if (actionRecords.size() <= 0) {
                                broadcastManager.c.remove(action);
                            }
                        }
                    }
                }
            }
        }
        K = true;
    }

    /**
     * Builds a filter for the four action strings the receiver handles and registers one record
     * for it. The record is appended to this receiver's list in b, created with capacity 1 on
     * first use, and to each action's list in c, again creating lists as needed. Nothing checks
     * for an existing record, so calling L twice without C in between leaves two records per
     * action.
     */
    @Override
    public final void L() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("stop_all");
        intentFilter.addAction("volume_changed");
        intentFilter.addAction("sound_stoped");
        intentFilter.addAction("favorite_play");
        // Registers the receiver with the local broadcast manager.
        q0.a_2 broadcastManager = q0.a_2.a(j());
        BroadcastReceiver receiver = this.playbackReceiver;
        synchronized (broadcastManager.b) {
            q0.a_2.c_2 record = new q0.a_2.c_2(intentFilter, receiver);
            ArrayList<q0.a_2.c_2> records = broadcastManager.b.get(receiver);
            if (records == null) {
                records = new ArrayList<>(1);
                broadcastManager.b.put(receiver, records);
            }
            records.add(record);
            for (int i = 0; i < intentFilter.countActions(); i++) {
                String action = intentFilter.getAction(i);
                ArrayList<q0.a_2.c_2> actionRecords = broadcastManager.c.get(action);
                if (actionRecords == null) {
                    actionRecords = new ArrayList<>(1);
                    broadcastManager.c.put(action, actionRecords);
                }
                actionRecords.add(record);
            }
        }
        K = true;
    }

}
