/*
 * Lets the user pick a match strategy and an attitude level for their next unplayed fixture in
 * e.getResultados_taca(), then starts that match. onCreate reads the shared Estrutura held by the
 * application, loads saved tactics, finds the match and shows the rival's manager, style, best
 * player, goal averages and a badge background. It also splits e.user18 into onze and subs by
 * whether each player is in e.user11. Button clicks write the strategy string or attitude into
 * e.user. Kick-off hands the line-up to e.user, stores e back on the application, saves the
 * tactics and opens Game_user.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class Fix_Tactic_taca extends Activity implements View.OnClickListener{
	
	/**
	 * Shared state taken from the application in onCreate; every change here goes straight into
	 * that object, and kick-off stores it back before launching the match.
	 */
	private Estrutura e;
	protected Button bt_str_def,bt_str_ca, bt_str_norm,bt_str_poss,bt_str_off,bt_str_ko,bt_str_norm2,bt_str_soft,bt_str_hard;
	/**
	 * Last strategy string set by a strategy button; it always matches what was just passed to
	 * e.user.setEstrategia.
	 */
	private String estrateg;
	protected TextView tv_rival,tv_rival_man,tv_rival_ment,tv_rival_star,tv_rival_gscored,tv_rival_gsof;
	private Equipa rival;
	/**
	 * onze and subs are filled once in onCreate and only read at kick-off, where setTacticaUser
	 * receives them.
	 */
	private ArrayList<Jogador> onze = new ArrayList<Jogador>();
	private ArrayList<Jogador> subs = new ArrayList<Jogador>();
	
	
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_tactic);
		
		e= ((PassarEstrutura) getApplication()).getSomeVariable();
		
		// Each visit starts with the "Normal" strategy on the shared user, set before the saved
		// tactics are loaded.
		e.user.setEstrategia("Normal");
		
		// A failed load is only logged, and the screen carries on with whatever state e already
		// holds.
		try {
			e.loadTactics(this);
		} catch (IOException e1) {
			System.out.println("nao ha tactics.txt");
			e1.printStackTrace();
		}
		
		//equipa 
				tv_rival = (TextView) findViewById(R.id.cho_team);
				tv_rival_man = (TextView) findViewById(R.id.cho_man_team);
				tv_rival_ment = (TextView) findViewById(R.id.cho_man_style);
				tv_rival_star = (TextView) findViewById(R.id.cho_star);
				tv_rival_gscored = (TextView) findViewById(R.id.cho_man_gscored);
				tv_rival_gsof = (TextView) findViewById(R.id.cho_man_gconceded);
				
				
			
				//botoes de Strategys!!!!!!!!!
				bt_str_def = (Button) findViewById(R.id.bt_strat_def);
				bt_str_ca = (Button) findViewById(R.id.bt_strat_ca);
				bt_str_norm =(Button) findViewById(R.id.bt_strat_norm);
				bt_str_poss = (Button) findViewById(R.id.bt_strat_poss);
				bt_str_off =(Button) findViewById(R.id.bt_strat_atk);
				
				bt_str_ko =(Button) findViewById(R.id.bt_strat_kickoff);
				bt_str_norm2 =(Button) findViewById(R.id.bt_strat_normal);
				bt_str_soft = (Button) findViewById(R.id.bt_strat_soft);
				bt_str_hard = (Button) findViewById(R.id.bt_strat_hard);
				
				
				bt_str_def.setOnClickListener(this);
				bt_str_ca.setOnClickListener(this);
				bt_str_poss.setOnClickListener(this);
				bt_str_norm.setOnClickListener(this);
				bt_str_off.setOnClickListener(this);
				
				bt_str_ko.setOnClickListener(this);
				
				bt_str_norm2.setOnClickListener(this);
				bt_str_soft.setOnClickListener(this);
				bt_str_hard.setOnClickListener(this);
				
				
				//icones laranjas nos bt
				if(e.user.getEstrategia().equals("Defending"))
					bt_str_def.setBackgroundResource(R.drawable.chou_laranja);
				if(e.user.getEstrategia().equals("Normal"))
					bt_str_norm.setBackgroundResource(R.drawable.chou_laranja);
				if(e.user.getEstrategia().equals("Counter_attack"))
					bt_str_ca.setBackgroundResource(R.drawable.chou_laranja);
				if(e.user.getEstrategia().equals("Posse"))
					bt_str_poss.setBackgroundResource(R.drawable.chou_laranja);
				if(e.user.getEstrategia().equals("Attack"))
					bt_str_off.setBackgroundResource(R.drawable.chou_laranja);
				if(e.user.getAtitude()==1)
					bt_str_soft.setBackgroundResource(R.drawable.chou_laranja);
				if(e.user.getAtitude()==2)
					bt_str_norm2.setBackgroundResource(R.drawable.chou_laranja);
				if(e.user.getAtitude()==3)
					bt_str_hard.setBackgroundResource(R.drawable.chou_laranja);
				
				
						
				
				
				ArrayList<Resultados> jogo = new ArrayList<Resultados>();
				
				jogo=e.getResultados_taca();
				// encontrar o jogo do dia!
				
				Resultados hoje= null;
				// Walks the results in list order and stops at the first match that is not yet
				// played and has the user's team at home or away.
				for(int i=0;i<jogo.size();i++)
				{
					if(jogo.get(i).isRealizado()==false)
					{
						if(jogo.get(i).getEquipa_casa_id()==e.id_eq_player || jogo.get(i).getEquipa_visitante_id()==e.id_eq_player )
						{
							hoje =jogo.get(i);
							break;
						}
					}
				}
				
				
				
				
				//adversario casa ou fora?
				if(hoje.getEquipa_casa_id()==e.id_eq_player)
					rival=e.db.getEquipa(hoje.getEquipa_visitante_id());
				else
					rival=e.db.getEquipa(hoje.getEquipa_casa_id());
								
				tv_rival_man.setText(rival.getManager().getNome_manager());
				tv_rival_star.setText(rival.getBestPlayerNyOverall().getNome());
				
				//golos marcados e sofridos por jogo
				if(e.getJornada()==1){
					tv_rival_gscored.setText("0 per game");
					tv_rival_gsof.setText("0 per game");
				}
				else{
					int gm=rival.getGolos_marcados();
					int gs=rival.getGolos_sofridos();
					
					// Average over getJornada()-1 games, cut to two decimals by scaling,
					// truncating to int and scaling back: 7 goals by round 4 gives 7/3 = 2.333,
					// then 233, then 2.33.
					double golosm=(double) gm/(e.getJornada()-1);
					golosm=(int) (golosm*100);
					golosm/=100;
					
					
					double goloss=(double) gs/(e.getJornada()-1);
					goloss=(int) (goloss*100);
					goloss/=100;
					// The cast to float makes Float.toString print the shortened value, for
					// example "2.33 per game".
					tv_rival_gscored.setText(Float.toString((float) golosm)+" per game");
					tv_rival_gsof.setText(Float.toString((float) goloss)+" per game");
					
				}
				
				
				//tipo person deste manager
				if(rival.getManager().getTipo().equals("normal")){
					tv_rival_ment.setText("Balanced");
				}
				else if(rival.getManager().getTipo().equals("atacante")){
					tv_rival_ment.setText("Attacking");
				}
				else if(rival.getManager().getTipo().equals("defensivo")){
					tv_rival_ment.setText("Defensive");
				}
				//equipa adversaria
				tv_rival.setText(rival.getNome());
				// Color.parseColor throws IllegalArgumentException when the secondary colour
				// string cannot be parsed.
				tv_rival.setTextColor(Color.parseColor(rival.getCorSecundaria()));
				
				// The checks below pick a background by rival id. Ids 1 to 48 each appear in
				// exactly one list, so no later check overrides an earlier one; any other id keeps
				// the layout background.
				if(rival.getId()==14 || rival.getId()==30){
					tv_rival.setBackgroundResource(R.drawable.chourico_darkred);
				}
				
				if(rival.getId()==3 || rival.getId()==15 ||rival.getId()==17 ||rival.getId()==29 ||rival.getId()==31 ||rival.getId()==32|| rival.getId()==36 ||rival.getId()==37 ||rival.getId()==39 ||rival.getId()==40 ||rival.getId()==42 ||rival.getId()==46 ||rival.getId()==48){
					tv_rival.setBackgroundResource(R.drawable.chou_branco);
				}
				
				if(rival.getId()==2 ||rival.getId()==7 ||rival.getId()==10 ||rival.getId()==13 || rival.getId()==12 ||rival.getId()==18 ||rival.getId()==19 ||rival.getId()==25  ||rival.getId()==28 ||rival.getId()==41 ){
					tv_rival.setBackgroundResource(R.drawable.chou_vermelho);
				}
				
				if(rival.getId()==8){
					tv_rival.setBackgroundResource(R.drawable.chou_amarelo);
				}
				
				if(rival.getId()==5 || rival.getId()==20 ||rival.getId()==24 || rival.getId()==16){
					tv_rival.setBackgroundResource(R.drawable.chou_azul_claro);
				}
				
				if(rival.getId()==6 || rival.getId()==9 ||rival.getId()==22 ||rival.getId()==26 ||rival.getId()==35 || rival.getId()==38 ||rival.getId()==47 ){
					tv_rival.setBackgroundResource(R.drawable.chou_azul_porto);
				}
				
				if(rival.getId()==1 || rival.getId()==11 ||rival.getId()==33){
					tv_rival.setBackgroundResource(R.drawable.chou_barcelona);
				}
				
				if(rival.getId()==27){
					tv_rival.setBackgroundResource(R.drawable.chou_laranja);
				}
				
				if(rival.getId()==4||rival.getId()==23||rival.getId()==43){
					tv_rival.setBackgroundResource(R.drawable.choupreto);
				}
				
				if(rival.getId()==21 || rival.getId()==44){
					tv_rival.setBackgroundResource(R.drawable.chou_roxo);
				}
				
				if(rival.getId()==34 ||rival.getId()==45){
					tv_rival.setBackgroundResource(R.drawable.chou_verde);
				}
				
				
				//colocar titulares nos onzes 
				int numt=0;
				int nums=0;
				
				// Sorts the shared e.user11 in place; onze itself still follows e.user18's order,
				// because the outer loop walks e.user18.
				e.SortPos_fieldplayers(e.user11);
				// Membership is tested with equals against every entry of e.user11, so each
				// e.user18 player lands in exactly one of onze or subs.
				for(int i=0;i<e.user18.size();i++){
					int titular = 0;
					
					for(int j=0;j<e.user11.size();j++){
						if(e.user18.get(i).equals(e.user11.get(j)))
							titular=1;
					}
					
					if(titular==1)
					{
						onze.add(e.user18.get(i));
						numt++;
					}
					else{
						subs.add(e.user18.get(i));
						nums++;
					}
				}
				
	}
	
	/**
	 * Warning dialog shown when kick-off is pressed without a strategy or an attitude; its Close
	 * button only dismisses it.
	 */
	private void showPopUp1() {
		 
		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("Please choose a tactic before kick-off");
		
		helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Do nothing but close the dialog
					}
				});
 
		// Remember, create doesn't show the dialog
			AlertDialog helpDialog = helpBuilder.create();
			helpDialog.show();
	 
	}
	/**
	 * The back key is consumed by returning true, so the screen can only be left through a
	 * successful kick-off.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			return true;
		}
		else{
			return super.onKeyDown(keyCode, event);
		}
	}

	
	@Override
	public void onClick(View v) {
		if(v==bt_str_ko){
			Intent i;
			
			// Kick-off needs a non-null strategy and an attitude of at least 1; otherwise the
			// warning appears and nothing is saved.
			if(e.user.getEstrategia()==null){
				showPopUp1();
			}	// PopUp não deixa iniciar jogo!
			
			else if(e.user.getAtitude()<1){
				showPopUp1();
			}
			else{
		
				// Order matters: the tactic goes into e.user first, so the e stored on the
				// application and written by gravar_shared already holds it. finish() then drops
				// this screen from the back stack.
				e.user.setTacticaUser(e.db.getEquipa(e.id_eq_player), onze, subs, e.user.getEstrategia(), e.user.getAtitude());
	
				i = new Intent(this,Game_user.class);
				((PassarEstrutura) this.getApplication()).setSomeVariable(e);
				gravar_shared();
				// Game_user receives "taca" as true.
				i.putExtra("taca", true);
				startActivity(i);
				finish();
			}
		}
		
		// Each strategy button turns itself orange and the other four strategy buttons white, then
		// stores its own string; the attitude buttons are left untouched.
		if(v==bt_str_def){
			bt_str_def.setBackgroundResource(R.drawable.chou_laranja);
			bt_str_norm.setBackgroundResource(R.drawable.chou_branco);
			bt_str_ca.setBackgroundResource(R.drawable.chou_branco);
			bt_str_poss.setBackgroundResource(R.drawable.chou_branco);
			bt_str_off.setBackgroundResource(R.drawable.chou_branco);
			
			estrateg="Defending";
			e.user.setEstrategia(estrateg);
		}
		
		
		if(v==bt_str_ca){
		
					bt_str_def.setBackgroundResource(R.drawable.chou_branco);
					bt_str_norm.setBackgroundResource(R.drawable.chou_branco);
					bt_str_ca.setBackgroundResource(R.drawable.chou_laranja);
					bt_str_poss.setBackgroundResource(R.drawable.chou_branco);
					bt_str_off.setBackgroundResource(R.drawable.chou_branco);
					
					estrateg="Counter_attack";
					e.user.setEstrategia(estrateg);

		}
		
		
		if(v==bt_str_norm){
					bt_str_def.setBackgroundResource(R.drawable.chou_branco);
					bt_str_norm.setBackgroundResource(R.drawable.chou_laranja);
					bt_str_ca.setBackgroundResource(R.drawable.chou_branco);
					bt_str_poss.setBackgroundResource(R.drawable.chou_branco);
					bt_str_off.setBackgroundResource(R.drawable.chou_branco);
					
					estrateg="Normal";
					e.user.setEstrategia(estrateg);
		}
		
		if(v==bt_str_off){
					bt_str_def.setBackgroundResource(R.drawable.chou_branco);
					bt_str_norm.setBackgroundResource(R.drawable.chou_branco);
					bt_str_ca.setBackgroundResource(R.drawable.chou_branco);
					bt_str_poss.setBackgroundResource(R.drawable.chou_branco);
					bt_str_off.setBackgroundResource(R.drawable.chou_laranja);
					
					estrateg="Attack";
					e.user.setEstrategia(estrateg);
	
		}
		
		if(v==bt_str_poss){
			bt_str_def.setBackgroundResource(R.drawable.chou_branco);
			bt_str_norm.setBackgroundResource(R.drawable.chou_branco);
			bt_str_ca.setBackgroundResource(R.drawable.chou_branco);
			bt_str_poss.setBackgroundResource(R.drawable.chou_laranja);
			bt_str_off.setBackgroundResource(R.drawable.chou_branco);
			
			estrateg="Posse";
			e.user.setEstrategia(estrateg);
	
		}
		
		
		// The three attitude buttons work as one group, storing 1 for soft, 2 for normal and 3 for
		// hard.
		if(v==bt_str_soft){
			bt_str_soft.setBackgroundResource(R.drawable.chou_laranja);
			bt_str_norm2.setBackgroundResource(R.drawable.chou_branco);
			bt_str_hard.setBackgroundResource(R.drawable.chou_branco);
			
			e.user.setAtitude(1);
		}
		
		if(v==bt_str_norm2){
			bt_str_soft.setBackgroundResource(R.drawable.chou_branco);
			bt_str_norm2.setBackgroundResource(R.drawable.chou_laranja);
			bt_str_hard.setBackgroundResource(R.drawable.chou_branco);
			
			e.user.setAtitude(2);
		}
		
		if(v==bt_str_hard){
			bt_str_hard.setBackgroundResource(R.drawable.chou_laranja);
			bt_str_norm2.setBackgroundResource(R.drawable.chou_branco);
			bt_str_soft.setBackgroundResource(R.drawable.chou_branco);
			
			e.user.setAtitude(3);
		}
	
		
	}
	
	/**
	 * Writes the tactics to "salveiTactics_shared.txt". An IOException is only logged, so kick-off
	 * still goes ahead when the save fails.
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
