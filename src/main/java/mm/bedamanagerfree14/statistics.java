/*
 * A menu screen whose six buttons each open a statistics activity. It receives the division as the
 * "divisao" extra and forwards it only to the attendances screen. onClick tests the clicked view
 * against each button in turn; the two trophy buttons open the same Club_trophies activity with a
 * different "op" value.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class statistics extends Activity implements View.OnClickListener  {
	
	protected Button bt_club_trophies,bt_goal_scores,bt_attendances,bt_man_trophies,bt_man_records,bt_award;
	
	/**
	 * Read once in onCreate and used only as the "division" extra for Attendances.
	 */
	private int divisao;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stats);
		Bundle bundle = this.getIntent().getExtras();
		divisao = bundle.getInt("divisao");
		
		bt_club_trophies = (Button) findViewById(R.id.bt_stats_cTroph);
		bt_goal_scores= (Button) findViewById(R.id.bt_stats_gs);
		bt_attendances = (Button) findViewById(R.id.bt_stats_attendances);
		bt_man_trophies = (Button) findViewById(R.id.bt_stats_manTroph);
		bt_man_records = (Button) findViewById(R.id.bt_stats_manRec);
		bt_award = (Button) findViewById(R.id.bt_stats_awards);
		
		bt_club_trophies.setOnClickListener(this);
		bt_goal_scores.setOnClickListener(this);
		bt_attendances.setOnClickListener(this);
		bt_man_trophies.setOnClickListener(this);
		bt_man_records.setOnClickListener(this);
		bt_award.setOnClickListener(this);
	}
	
	/**
	 * The else chain stops at the first button that matches; any view that is not one of the six
	 * buttons starts nothing.
	 */
	public void onClick(View v) {
		
		if(v == bt_award){
			Intent i = new Intent(this, Stats_awards.class);
			startActivity(i);
		}else{
			if(v == bt_goal_scores){
				Intent i = new Intent(this, Stats_goals_scores.class);
				i.putExtra("dum", 0);
				startActivity(i);
		}else{
			if(v == bt_attendances){
				Intent i = new Intent(this, Attendances.class);
				i.putExtra("division", divisao);
				startActivity(i);
			}else{
				if(v == bt_man_trophies){
					Intent i = new Intent(this, Club_trophies.class);
					// op 2 selects the manager trophies in Club_trophies, and op 1, sent by
					// bt_club_trophies, selects the club trophies.
					i.putExtra("op", 2);
					startActivity(i);
				}else{
			
				if (v == bt_man_records){
					Intent i = new Intent(this, Man_records.class);
					i.putExtra("escolha", 1);
					startActivity(i);
				}else{
					if(v == bt_club_trophies){
					Intent i = new Intent(this, Club_trophies.class);
					i.putExtra("op", 1);
					startActivity(i);	
				}
				
				}
			}
		}
	}
}
}
}
