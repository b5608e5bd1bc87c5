/*
 * Shows the user's starting eleven, leaving out any player whose position is "GK", so the user can
 * pick one captain and one free-kick taker through the checkboxes in each row. Each checkbox click
 * writes the chosen player id into e.user and recounts how many listed players match the stored
 * captain and free-kicker ids. Next only continues when both counts are exactly 1. It then saves
 * the tactics, stores e back on the application and opens Fix_Tactic or Fix_Tactic_taca depending
 * on the "taca" extra.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class Fix_start_captain extends Activity implements View.OnClickListener{
	
	protected Button bt_capt_next,bt_help;
	protected ListView lv;
	MyCustomAdapter_capt adapter;
	
	protected ArrayList<Jogador> players= new ArrayList<Jogador>();
	private Estrutura e;
	/**
	 * Counts the listed players whose id equals the stored captain id; it is 0 when the stored
	 * captain is not among the non-GK starters.
	 */
	private int num_capt=0; //evitar ter mais do que um capitao!!
	private int num_fk=0; //evitar ter mais do que um freekicker!!
	private boolean taca;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fix_start_captain);
		
		e= ((PassarEstrutura) getApplication()).getSomeVariable();
		
		
		try {
			e.loadTactics(this);
		} catch (IOException e1) {
			System.out.println("nao ha tactics.txt");
			e1.printStackTrace();
		}
		
		// getExtras() must be non-null, so the caller has to start this screen with extras; a
		// missing "taca" key reads as false.
		taca = getIntent().getExtras().getBoolean("taca");
		
		bt_capt_next=(Button) findViewById(R.id.bt_captain_next);
		bt_capt_next.setOnClickListener(this);
		
		bt_help=(Button) findViewById(R.id.bt_captain_help);
		bt_help.setOnClickListener(this);
		
		// Goalkeepers are left out, so neither role can be given to a "GK" player.
		for(int i=0;i<e.user11.size();i++){ //menos o gr
			if(!(e.user11.get(i).getPosicao().equals("GK")))
				players.add(e.user11.get(i));
		}
		
		lv=(ListView) findViewById(R.id.ListViewfp_capt);
		adapter=new MyCustomAdapter_capt(this, players,e);
		lv.setAdapter(adapter);
		
		for(int i=0;i<players.size();i++){
			if(players.get(i).getIdj()==e.user.getId_capitao())
				num_capt++;
		}
		
		for(int i=0;i<players.size();i++){
			if(players.get(i).getIdj()==e.user.getId_freekicker())
				num_fk++;
		}
		
	}
	
	
	/**
	 * Refreshes the list on the UI thread, then rebuilds both counts from scratch against the ids
	 * now stored in e.user.
	 */
	private void updateData(){
		this.runOnUiThread(new Runnable(){
			public void run(){
				adapter.notifyDataSetChanged();
			}
		});
		
		//renovar contagem de cap
		num_capt=0;
		num_fk=0;
		for(int i=0;i<players.size();i++){
			if(players.get(i).getIdj()==e.user.getId_capitao())
				num_capt++;
		}
		
		for(int i=0;i<players.size();i++){
			if(players.get(i).getIdj()==e.user.getId_freekicker())
				num_fk++;
		}
				
	}

	
	@Override
	public void onClick(View v) {
		
		if(v==bt_capt_next){
			// Requires exactly one match for each role; otherwise the same help popup layout is
			// shown with a reminder instead of moving on.
			if(num_capt==1 && num_fk==1){
				//ir para o proximo, escolher Estrategia jogo
				Intent i;
				if(!taca){
					i = new Intent(this,Fix_Tactic.class);
					gravar_shared();
					((PassarEstrutura) getApplication()).setSomeVariable(e);
					startActivity(i);
					finish();
				}
				else{
					i = new Intent(this,Fix_Tactic_taca.class);
					gravar_shared();
					((PassarEstrutura) getApplication()).setSomeVariable(e);
					startActivity(i);
					finish();
				}
			}
			else{
				LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			    View layout = inflater.inflate(R.layout.popup_help, null);
				// The popup's content comes from its own inflation; the separately inflated layout
				// only serves as the anchor view for showAtLocation.
				final PopupWindow popupWindow = new PopupWindow(inflater.inflate(R.layout.popup_help, null, false),LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
			    popupWindow.showAtLocation(layout, Gravity.LEFT, 0, 0);
			    popupWindow.setFocusable(true);
			    TextView helper=(TextView) popupWindow.getContentView().findViewById(R.id.Tv2);				    
			    Button bt_skip = (Button)popupWindow.getContentView().findViewById(R.id.bt_pp_skip);

			
			    helper.setText("\n*Choose one Captain and one Free Kick taker.");
			    
			    bt_skip.setOnClickListener(new View.OnClickListener() {
				        public void onClick(View v) {
				            popupWindow.dismiss();
				        }
			    });
			}
			
		}
		
		// The help popup explains the captain's stat boosts and the free-kick chances; its skip
		// button closes it.
		if(v==bt_help){
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		    View layout = inflater.inflate(R.layout.popup_help, null);
			final PopupWindow popupWindow = new PopupWindow(inflater.inflate(R.layout.popup_help, null, false),LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		    popupWindow.showAtLocation(layout, Gravity.LEFT, 0, 0);
		    popupWindow.setFocusable(true);
		    TextView helper=(TextView) popupWindow.getContentView().findViewById(R.id.Tv2);				    
		    Button bt_skip = (Button)popupWindow.getContentView().findViewById(R.id.bt_pp_skip);
		    helper.setText("* Captain is DEF: Boost on his defence stat by 2x\n"
		    +" * Captain is MED: Boost on his passing stat by 2x\n"
		    +" * Captain is ATK: Boost on his atacking stat by 2x\n\n"
		    +"* More Skill and Attack the free kicker have, more chances for a free kick goal\n"
		   
		    );
		    
		    bt_skip.setOnClickListener(new View.OnClickListener() {
			        public void onClick(View v) {
			            popupWindow.dismiss();
			        }
		    });
		}
		
	}
	
	
	public void rb_onClick_cap(View v){
		// The row's child at index 6 is taken as the captain checkbox, and the clicked view's tag
		// as the index into players; only a click on that child changes the captain.
		CheckBox cbxChild= (CheckBox) ((LinearLayout) v.getParent()).getChildAt(6);  
		Integer pos= (Integer) v.getTag();
		if(v==cbxChild){
			e.user.setId_capitao(players.get(pos).getIdj());
			updateData();
		}
	}
	
	
	public void rb_onClick_fk(View v){
		// Same as the captain handler, but with the child at index 7 and the free-kicker id.
		CheckBox cbxChild= (CheckBox) ((LinearLayout) v.getParent()).getChildAt(7);  
		Integer pos= (Integer) v.getTag();
		if(v==cbxChild){
			e.user.setId_freekicker(players.get(pos).getIdj());
			updateData();
		}
	}



	/**
	 * Saves to the same "salveiTactics_shared.txt" as the tactic screen. A failure is only logged,
	 * and Next still moves on.
	 */
	public void gravar_shared(){
		try {
		    this.e.saveTactics(this,"salveiTactics_shared.txt"); // guarda as tacticas
		} catch (IOException io) {
			io.printStackTrace();
			System.out.println("OOOOOOOOOOOOOOOH");
		}
	}
	
}
