/*
 * Builds one leaderboard row by inflating the scorebar layout from LoveDistance.DEFAULT_ACTIVITY
 * and filling its position, phone number and score fields from a map; a null map yields a null
 * view.
 */
package com.garsaria.love;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

public class ScoreBar {

	View gameDetail;
	public View getView(HashMap<String, String> map, View convertView) 
	{
		View v = null;
		TextView t_position_c;
		TextView t_phonenumber_c;
		TextView t_gamescore_c;
		
	    if(map!=null)
	    {
	    	// A fresh view is inflated on every call, and convertView is never reused.
	    	v = LayoutInflater.from(LoveDistance.DEFAULT_ACTIVITY).inflate(R.layout.gb_gs_lo_scorebar, null);
	    	t_position_c = v.findViewById(R.id.gb_gs_tv_myposition);
	    	t_phonenumber_c = v.findViewById(R.id.gb_gs_tv_myphonenumber);
	    	t_gamescore_c = v.findViewById(R.id.gb_gs_tv_myscore);
	    	// The keys phoneNumber, position and gameScore must all be present, or toString
	    	// throws; only the phone number is trimmed before it is shown and compared.
	    	String phoneNumber = map.get("phoneNumber").toString().trim();
	    	t_position_c.setText(map.get("position").toString());	
	    	t_phonenumber_c.setText(phoneNumber);	
	    	t_gamescore_c.setText(map.get("gameScore").toString());	
	    	
	    	// The current player's own row is shown in red
	    	if(phoneNumber.equals(LoveDistance.phoneNum))
	    	{
	    		t_position_c.setTextColor(Color.RED);
	    		t_phonenumber_c.setTextColor(Color.RED);
	    		t_gamescore_c.setTextColor(Color.RED);
	    	}
	    	else
	    	{
	    		t_position_c.setTextColor(Color.BLACK);
	    		t_phonenumber_c.setTextColor(Color.BLACK);
	    		t_gamescore_c.setTextColor(Color.BLACK);
	    	}
	    	// gameDetail holds only the most recently built row.
	    	gameDetail=v;
	    }
	    return  v;        
	}
}
