/*
 * Shows the pre-match screen where the user picks a strategy and an attitude for the current
 * round's match and then kicks off. onCreate takes the shared Estrutura from the application
 * object and loads saved tactics. It then finds this round's fixture and fills in the rival's
 * manager, star player, goal averages and colours, and splits the user's squad into starters and
 * substitutes. onClick toggles button highlights and writes each choice straight into e.user. The
 * kick-off button commits the tactic, saves it through gravar_shared and hands over to Game_user,
 * while the back key is swallowed so it cannot leave this screen.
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

public class Fix_Tactic extends Activity implements android.view.View.OnClickListener {
	
	/**
	 * Starters, filled in onCreate from e.user18 in that list's order, keeping only players also
	 * found in e.user11; passed to setTacticaUser at kick-off.
	 */
	private ArrayList<Jogador> onze = new ArrayList<Jogador>();
	/**
	 * Players of e.user18 that are not in e.user11.
	 */
	private ArrayList<Jogador> subs = new ArrayList<Jogador>();
	private Estrutura e;
	protected Button bt_str_def, bt_str_ca, bt_str_poss, bt_str_off, bt_str_norm;
	protected Button bt_str_ko;
	protected Button bt_str_norm2, bt_str_soft, bt_str_hard;
	protected TextView tv_rival, tv_rival_man, tv_rival_ment, tv_rival_star,tv_rival_gscored,tv_rival_gsof;
	/**
	 * Last strategy string picked in onClick; kick-off reads the strategy back from e.user rather
	 * than from this field.
	 */
	private String estrateg;
	/**
	 * Opponent in this round's fixture, looked up by id from whichever side of the fixture is not
	 * the user's team.
	 */
	private Equipa rival;
	/**
	 * Fixture of the user's team whose week equals the current round.
	 */
	private Resultados hoje;

		@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.choose_tactic);
	        // Shared game state read from the application object and stored back there at
	        // kick-off.
	        e = ((PassarEstrutura) getApplication()).getSomeVariable();
	        // Strategy starts as Normal unless loadTactics, called next, changes it; the highlight
	        // checks below run after both.
	        e.user.setEstrategia("Normal");
	        //-------- taticas user
	        try {
				// A missing or unreadable tactics file is only logged; setup continues with
				// whatever state e already holds.
				e.loadTactics(this);
			} catch (IOException e1) {
				System.out.println("nao ha tactics.txt");
				e1.printStackTrace();
			}
	        //----------------textviews
	        tv_rival                = (TextView)findViewById(R.id.cho_team);//team no adversario
	        tv_rival_man            = (TextView)findViewById(R.id.cho_man_team);
	        tv_rival_ment           = (TextView)findViewById(R.id.cho_man_style);
	        tv_rival_star           = (TextView)findViewById(R.id.cho_star);
	        tv_rival_gscored        = (TextView)findViewById(R.id.cho_man_gscored);
	        tv_rival_gsof           = (TextView)findViewById(R.id.cho_man_gconceded);
	        //-----------------bt
	        bt_str_def              = (Button) findViewById(R.id.bt_strat_def);
	        bt_str_ca               = (Button) findViewById(R.id.bt_strat_ca);
	        bt_str_norm             = (Button) findViewById(R.id.bt_strat_norm);
	        bt_str_poss             = (Button) findViewById(R.id.bt_strat_poss);
	        bt_str_off              = (Button) findViewById(R.id.bt_strat_atk);
	        bt_str_ko               = (Button) findViewById(R.id.bt_strat_kickoff);
	        bt_str_norm2            = (Button) findViewById(R.id.bt_strat_normal);
	        bt_str_soft             = (Button) findViewById(R.id.bt_strat_soft);
	        bt_str_hard             = (Button) findViewById(R.id.bt_strat_hard);
	        //-------listener
	        bt_str_def.setOnClickListener(this);
	        bt_str_ca .setOnClickListener(this);
	        bt_str_poss.setOnClickListener(this);
	        bt_str_norm.setOnClickListener(this);
	        bt_str_off.setOnClickListener(this);
	        bt_str_ko.setOnClickListener(this);
	        bt_str_norm2.setOnClickListener(this);
	        bt_str_soft.setOnClickListener(this);
	        bt_str_hard.setOnClickListener(this);
	        //---------------autos click
	        if(e.user.getEstrategia().equals("Defending")){
	        	bt_str_def.setBackgroundResource(R.drawable.chou_laranja);
	        }
	        if(e.user.getEstrategia().equals("Normal")){
	        	bt_str_norm.setBackgroundResource(R.drawable.chou_laranja);
	        }
	        if(e.user.getEstrategia().equals("Counter_attack")){
	        	bt_str_ca.setBackgroundResource(R.drawable.chou_laranja);
	        }
	        if(e.user.getEstrategia().equals("Posse")){
	        	bt_str_poss.setBackgroundResource(R.drawable.chou_laranja);
	        }
	        if(e.user.getEstrategia().equals("Attack")){
	        	bt_str_off.setBackgroundResource(R.drawable.chou_laranja);
	        }
	        if(e.user.getAtitude()==1){
	        	bt_str_soft.setBackgroundResource(R.drawable.chou_laranja);
	        }
	        if(e.user.getAtitude()==2){
	        	bt_str_norm2.setBackgroundResource(R.drawable.chou_laranja);
	        }
	        if(e.user.getAtitude()==3){
	        	bt_str_hard.setBackgroundResource(R.drawable.chou_laranja);
	        }
	        
	        ArrayList<Resultados> jogo = new ArrayList<Resultados>();
	        jogo= e.getFixtures(e.id_eq_player);
	        int i;
	        // Linear scan for the first fixture whose week equals the current round; the code
	        // below reads hoje directly, so a fixture for this round must exist.
	        for(i=0;i<jogo.size();i++){
	        	if(jogo.get(i).getSemana()==e.getJornada()){
	        		hoje=jogo.get(i);
	        		break;
	        	}
	        }
	        
	        // The rival is the side of the fixture that is not the user's team.
	        if(hoje.getEquipa_casa_id()==e.id_eq_player){
	        	rival=e.db.getEquipa(hoje.getEquipa_visitante_id());
	        }else{
	        	rival=e.db.getEquipa(hoje.getEquipa_casa_id());
	        }
	        tv_rival_man.setText(rival.getManager().getNome_manager());
	        tv_rival_star.setText(rival.getBestPlayerNyOverall().getNome());
	       
	        // In round 1 no games have been played, so the averages show 0 instead of dividing by
	        // jornada-1 = 0.
	        if(e.getJornada()==1){
	        	tv_rival_gscored.setText("0 per game");
	        	tv_rival_gsof.setText("0 per game");
	        }else{
	        	int gm=rival.getGolos_marcados();
	        	int gs=rival.getGolos_sofridos();
	        	// Averages over the jornada-1 rounds already played, truncated rather than rounded
	        	// to two decimals: 7 goals before round 4 gives 7/3 = 2.333..., times 100 = 233.3,
	        	// cast to 233, divided by 100 = 2.33.
	        	double golosm=(double)gm/(e.getJornada()-1);
	        	golosm=(int)(golosm*100)/100.0;
	        	double goloss=(double)gs/(e.getJornada()-1);
	        	goloss=(int)(goloss*100)/100.0;
	        	tv_rival_gscored.setText(Float.toString((float) golosm)+" per game");
	        	tv_rival_gsof.setText(Float.toString((float) goloss)+ " per game");
	        }
	        
	        // Manager type strings map to display labels; any other type leaves the layout's text
	        // unchanged.
	        if(rival.getManager().getTipo().equals("normal")){
	        	tv_rival_ment.setText("Balanced");
	        }else if(rival.getManager().getTipo().equals("atacante")){
	        	tv_rival_ment.setText("Attacking");
	        }else if(rival.getManager().getTipo().equals("defensivo")){
	        	tv_rival_ment.setText("Defensive");
	        }
	        
	        tv_rival.setText(rival.getNome());
	        // The name is drawn in the rival's secondary colour, which must be a string
	        // Color.parseColor accepts.
	        tv_rival.setTextColor(Color.parseColor(rival.getCorSecundaria()));
	        // Background chosen by rival id; the id sets below do not overlap, so at most one
	        // applies, and an id in none of them keeps the layout's background.
	        if(rival.getId()==14||rival.getId()==30){tv_rival.setBackgroundResource(R.drawable.chourico_darkred);}
	        if(rival.getId()==3 || rival.getId()==15 || rival.getId()==17 || rival.getId()==29 || rival.getId()==31 || rival.getId()==32
	        		|| rival.getId()==36|| rival.getId()==37|| rival.getId()==39|| rival.getId()==40|| rival.getId()==42|| rival.getId()==46
	        		|| rival.getId()==48){tv_rival.setBackgroundResource(R.drawable.chou_branco);}
	        if(rival.getId()==2 || rival.getId()==7 ||  rival.getId()==10 || rival.getId()==13|| rival.getId()==12|| rival.getId()==18
	        					|| rival.getId()==19 || rival.getId()==25|| rival.getId()==28|| rival.getId()==41){tv_rival.setBackgroundResource(R.drawable.chou_vermelho);}
	        if(rival.getId()==8){tv_rival.setBackgroundResource(R.drawable.chou_amarelo);}
	        if(rival.getId()==5 || rival.getId()==20 || rival.getId()==24 || rival.getId()==16){tv_rival.setBackgroundResource(R.drawable.chou_azul_claro);}
	        if(rival.getId()==6 || rival.getId()==9 || rival.getId()==22 || rival.getId()==26 || rival.getId()==35 
	        						|| rival.getId()==38 || rival.getId()==47){tv_rival.setBackgroundResource(R.drawable.chou_azul_porto);}
	        if(rival.getId()==1 || rival.getId()==11 || rival.getId()==33){tv_rival.setBackgroundResource(R.drawable.chou_barcelona);}
	        if(rival.getId()==27){tv_rival.setBackgroundResource(R.drawable.chou_laranja);}
	        if(rival.getId()==4 || rival.getId()==23 || rival.getId()==43){tv_rival.setBackgroundResource(R.drawable.choupreto);}
	        if(rival.getId()==21 || rival.getId()==44){tv_rival.setBackgroundResource(R.drawable.chou_roxo);}
	        if(rival.getId()==34 || rival.getId()==45){tv_rival.setBackgroundResource(R.drawable.chou_verde);}
	       
	        // ordenar formacao
	        e.SortPos_fieldplayers(e.user11);
	        
	        // separar titulares e suplentes
	        for(i=0; i<e.user18.size();i++){
	        	// Set to 1 if this squad player equals any of the eleven, using Jogador's equals.
	        	int titular=0;
	        	for(int j=0; j<e.user11.size();j++){
	        		if(e.user18.get(i).equals(e.user11.get(j)))
	        			titular=1;
	        	}
	        	if(titular==1)
	        		onze.add(e.user18.get(i));
	        	else
	        		subs.add(e.user18.get(i));
	        }
	
	        
	    }
		
		/**
		 * Warning shown when kick-off is pressed without a strategy or with an attitude below 1;
		 * Close only dismisses it, leaving the choices as they are.
		 */
		private void showPopUp1() {

			AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
			helpBuilder.setTitle("Warning!");
			helpBuilder.setMessage("Please choose a tactic before kick-off");
			helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

				}
			});

			AlertDialog helpDialog = helpBuilder.create();
			helpDialog.show();
		}
		
	    //----------nao quer voltar para trás
		public boolean onKeyDown(int keyCode, KeyEvent event) {
		    // Consuming the back key keeps the user on this screen until kick-off; other keys get
		    // the default handling.
		    if (keyCode == KeyEvent.KEYCODE_BACK) {
		        //não faz nada
		        return true;
		    }
		    return super.onKeyDown(keyCode, event);
		}
		
		/**
		 * Buttons are compared by reference. The five strategy buttons and the three attitude
		 * buttons each act as a group: the pressed one turns orange, the rest of its group turns
		 * white, and the choice is written to e.user at once.
		 */
		@Override
		public void onClick(View v) {
			
			if(v==bt_str_def){
				bt_str_def.setBackgroundResource(R.drawable.chou_laranja);
				bt_str_norm.setBackgroundResource(R.drawable.chou_branco);
				bt_str_ca .setBackgroundResource(R.drawable.chou_branco);
				bt_str_poss.setBackgroundResource(R.drawable.chou_branco);
				bt_str_off.setBackgroundResource(R.drawable.chou_branco);
				estrateg="Defending";
				e.user.setEstrategia(estrateg);
			}
			if(v==bt_str_ca){
				bt_str_def.setBackgroundResource(R.drawable.chou_branco);
				bt_str_norm.setBackgroundResource(R.drawable.chou_branco);
				bt_str_ca .setBackgroundResource(R.drawable.chou_laranja);
				bt_str_poss.setBackgroundResource(R.drawable.chou_branco);
				bt_str_off.setBackgroundResource(R.drawable.chou_branco);
				estrateg="Counter_attack";
				e.user.setEstrategia(estrateg);
			}
			if(v==bt_str_norm){
				bt_str_def.setBackgroundResource(R.drawable.chou_branco);
				bt_str_norm.setBackgroundResource(R.drawable.chou_laranja);
				bt_str_ca .setBackgroundResource(R.drawable.chou_branco);
				bt_str_poss.setBackgroundResource(R.drawable.chou_branco);
				bt_str_off.setBackgroundResource(R.drawable.chou_branco);
				estrateg="Normal";
				e.user.setEstrategia(estrateg);
			}
			if(v==bt_str_off){
				bt_str_def.setBackgroundResource(R.drawable.chou_branco);
				bt_str_norm.setBackgroundResource(R.drawable.chou_branco);
				bt_str_ca .setBackgroundResource(R.drawable.chou_branco);
				bt_str_poss.setBackgroundResource(R.drawable.chou_branco);
				bt_str_off.setBackgroundResource(R.drawable.chou_laranja);
				estrateg="Attack";
				e.user.setEstrategia(estrateg);
			}
			if(v==bt_str_poss){
				bt_str_def.setBackgroundResource(R.drawable.chou_branco);
				bt_str_norm.setBackgroundResource(R.drawable.chou_branco);
				bt_str_ca .setBackgroundResource(R.drawable.chou_branco);
				bt_str_poss.setBackgroundResource(R.drawable.chou_laranja);
				bt_str_off.setBackgroundResource(R.drawable.chou_branco);
				estrateg="Posse";
				e.user.setEstrategia(estrateg);
			}
			if(v==bt_str_soft){
				bt_str_soft.setBackgroundResource(R.drawable.chou_laranja);
				bt_str_norm2.setBackgroundResource(R.drawable.chou_branco);
				bt_str_hard .setBackgroundResource(R.drawable.chou_branco);
				// Attitude codes 1, 2 and 3 match the highlight checks in onCreate and the
				// kick-off guard, which rejects values below 1.
				e.user.setAtitude(1);
			}
			if(v==bt_str_norm2){
				bt_str_soft.setBackgroundResource(R.drawable.chou_branco);
				bt_str_norm2.setBackgroundResource(R.drawable.chou_laranja);
				bt_str_hard .setBackgroundResource(R.drawable.chou_branco);
				e.user.setAtitude(2);
				
			}
			if(v==bt_str_hard){
				bt_str_hard.setBackgroundResource(R.drawable.chou_laranja);
				bt_str_norm2.setBackgroundResource(R.drawable.chou_branco);
				bt_str_soft .setBackgroundResource(R.drawable.chou_branco);
				e.user.setAtitude(3);
				
			}
			// Kick-off runs only with a non-null strategy and an attitude of at least 1; otherwise
			// the warning popup appears.
			if(v==bt_str_ko){
				if(e.user.getEstrategia()==null){
					showPopUp1();
				}else if(e.user.getAtitude()<1){
					showPopUp1();
				}else{
					// Builds the user's match tactic from the team record, starters, substitutes
					// and the chosen strategy and attitude.
					e.user.setTacticaUser(e.db.getEquipa(e.id_eq_player),onze,subs,e.user.getEstrategia(),e.user.getAtitude());
					//lancar ecra 
					Intent i = new Intent(this, Game_user.class);
					((PassarEstrutura) this.getApplication()).setSomeVariable(e);
					// State is stored in the application object and the tactics file written
					// before Game_user starts; finish then removes this screen so it is not
					// returned to.
					gravar_shared();
					i.putExtra("taca", false);
					startActivity(i);
					finish();
				}
			}
		}
		//------------------------------------grava tactics
		public void gravar_shared(){
			//---------------------armazenar ficheiro tactics
		    try{
				// Writes e's tactics to salveiTactics_shared.txt; an IOException is only printed,
				// so kick-off goes on even when saving fails.
				this.e.saveTactics(this,"salveiTactics_shared.txt");
			}catch(IOException e){
				e.printStackTrace();
				System.out.println("OOOOOOOOOOOOOOOH");
			}
		}

}
