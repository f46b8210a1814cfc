/*
 * Builds one RecyclerView whose adapter and layout depend on the type passed to getInstance. All
 * setup happens in initView. logicStart and setListener are empty, and nothing here asks the
 * presenter for data. The rows added are fixed "1" strings.
 */
package shopping.hlhj.com.multiear.activitys.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import shopping.hlhj.com.multiear.R;
import shopping.hlhj.com.multiear.activitys.adapter.ClassListAdp;
import shopping.hlhj.com.multiear.activitys.adapter.PeolplesPubMoodAdp;
import shopping.hlhj.com.multiear.presenter.PeoplesPubPresenter;
import shopping.hlhj.com.multiear.views.PeoplesPubView;

/**
 * The type argument picks the list. 1 gives a two-column grid with the mood adapter. 2 and 3 give
 * a vertical list with classListAdp (2 articles, 3 classes, as the tab titles say); the dummy rows
 * in classDatas are not beans that adapter can show. Any other value attaches no adapter.
 */
public class PeoplesPubFgm extends MyBaseFgm<PeoplesPubView, PeoplesPubPresenter> implements PeoplesPubView {
    private int type;
    private PeolplesPubMoodAdp moodAdp;
    private ClassListAdp classListAdp;
    /**
     * Given to the mood adapter in case 1; four rows are added after setAdapter and then notified.
     */
    private ArrayList<String> dats = new ArrayList<>();
    /**
     * Filled with five entries in cases 2 and 3, but never handed to any adapter.
     */
    private ArrayList<String> classDatas = new ArrayList<>();
    private RecyclerView listView;

    /**
     * Stores type in the argument bundle that initView reads back with getArguments(), so the
     * fragment needs arguments set before initView runs.
     */
    public static PeoplesPubFgm getInstance(int type) {
        PeoplesPubFgm fgm = new PeoplesPubFgm();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fgm.setArguments(bundle);
        return fgm;
    }

    @Override
    public int getContentId() {
        return R.layout.fgm_peoplespub;
    }

    @Override
    public void initView() {
        // getInt returns 0 when the key is absent, and 0 matches no case.
        type = getArguments().getInt("type");
        listView = (RecyclerView) rootView.findViewById(R.id.listView);
        switch (type) {
            case 1:
                moodAdp = new PeolplesPubMoodAdp(dats);
                listView.setAdapter(moodAdp);
                listView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                // Four rows make two grid lines of two cells each.
                dats.add("1");
                dats.add("1");
                dats.add("1");
                dats.add("1");
                moodAdp.notifyDataSetChanged();
                break;
            case 2:
                // ClassListAdp gets a new empty list, not classDatas.
                classListAdp = new ClassListAdp(new ArrayList<>(), 1);
                listView.setAdapter(classListAdp);
                listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                classDatas.add("1");
                classDatas.add("1");
                classDatas.add("1");
                classDatas.add("1");
                classDatas.add("1");
                // This notify covers only the adapter's own list, which is still empty.
                classListAdp.notifyDataSetChanged();
                break;
            case 3:
                classListAdp = new ClassListAdp(new ArrayList<>(), 2);
                listView.setAdapter(classListAdp);
                listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                classDatas.add("1");
                classDatas.add("1");
                classDatas.add("1");
                classDatas.add("1");
                classDatas.add("1");
                classListAdp.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void logicStart() {

    }

    @Override
    public void setListener() {

    }

    @NotNull
    @Override
    public PeoplesPubPresenter createPresenter() {
        return new PeoplesPubPresenter();
    }

    @NotNull
    @Override
    public PeoplesPubView bindView() {
        return this;
    }
}
