package com.evneria.india.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import unnamed.RadioViewHolder;

/**
 * This class used to get selected radio button by grid view
 */
public class RadioGridAdapter extends BaseAdapter {


    private List<String> items;
    private Context context;
    private RadioGroup radioGroup;
    private LayoutInflater inflater;
    private int layoutResourceId;
    private int radioButtonResourceId;
    //For storing the user selected position
    int selectedPosition = -1;
    /**
     * The button last clicked, or the button now showing the chosen row after recycling; null
     * until the first click.
     */
    RadioButton selectedButton;

    /**
     * @param context              the current context
     * @param rb_resid             the layout xml resource id
     * @param radioButtonResourceId the radio button resource id
     * @param list                 the items to display
     */
    public RadioGridAdapter(Context context, int rb_resid, int radioButtonResourceId, List<String> list) {
        this.context = context;
        items = list;
        this.layoutResourceId = rb_resid;
        this.radioButtonResourceId = radioButtonResourceId;
        radioGroup = new RadioGroup(this.context);
        //As we are gonna inflate view inside adapter, we need the inflator
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //Inflate only if convertView was null
        final RadioViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent, layout params on the root of the inflated layout are not
            // applied.
            convertView = inflater.inflate(layoutResourceId, null);
            //find and store radiobutton view
            viewHolder = new RadioViewHolder(this, (byte) 0);
            viewHolder.radioButton = (RadioButton) convertView.findViewById(radioButtonResourceId);
            // set the view holder to convertview
            convertView.setTag(viewHolder);
        } else {
            // Recycle existing view
            viewHolder = (RadioViewHolder) convertView.getTag();
        }
        //set the listener
        viewHolder.radioButton.setOnClickListener(new View.OnClickListener() {

            // The listener is set again on each bind, so the captured position always matches the
            // row the view now shows.
            public void onClick(View v) {
                // Clear the previously selected button when another item is chosen
                if (position != selectedPosition && selectedButton != null && selectedButton != v) {
                    //  Un check the selected button
                    selectedButton.setChecked(false);
                }
                //  Record user's choice
                selectedPosition = position;
                // The clicked view itself is kept so that the next click on another row can
                // uncheck it directly.
                selectedButton = (RadioButton) v;

            }
        });

        //Set text for each row
        viewHolder.radioButton.setText(getItem(position));

        //set check and selected item
        if (selectedPosition != position) {
            // Checked state is rebuilt from selectedPosition on every bind, because a recycled
            // button may still be checked from the row it showed before.
            viewHolder.radioButton.setChecked(false);
        } else {
            viewHolder.radioButton.setChecked(true);
            // If the chosen row is now drawn by a different recycled view, the saved button is
            // moved to that view so a later click unchecks what is on screen.
            if (selectedButton != null && viewHolder.radioButton != selectedButton) {
                selectedButton = viewHolder.radioButton;
            }
        }

        return convertView;
    }

    // use this to get the user selected radio button
    public RadioButton getSelectedRadioButton() {
        // Returns null until the user has clicked a button.
        return selectedButton;
    }

}
