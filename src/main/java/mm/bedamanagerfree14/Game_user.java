/*
 * Shows the opponent's starting eleven before the player's next match and then starts the match
 * screen. The boolean extra "taca" picks which fixture list is searched, both in onCreate and in
 * onClick. The shared Estrutura comes from the application object, and onCreate stores a new rival
 * Tactica in it. onClick then pairs that Tactica with e.user in a Jogo_user, hands the Estrutura
 * and the games back through the application object, and opens the next activity.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class Game_user extends Activity implements View.OnClickListener{
	
	private Button bt_skip;
	/**
	 * Opponent found in onCreate; its name, colour and id set the header look.
	 */
	private Equipa rival;
	protected TextView tv_rival; ;
	/**
	 * Shared state read in onCreate and written back in onClick, so the next activity sees
	 * e.rival.
	 */
	private Estrutura e;
	private Resultados hoje;
	private boolean taca;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_lineup);
		e = ((PassarEstrutura) getApplication()).getSomeVariable();
		
		// getExtras() must not be null here; getBoolean returns false when "taca" is absent.
		taca = getIntent().getExtras().getBoolean("taca");
		
		tv_rival = (TextView) findViewById(R.id.game_lu_team);
		bt_skip = (Button) findViewById(R.id.bt_lu_skip);
		
		bt_skip.setOnClickListener(this);
		
		if(taca == false){
			ArrayList<Resultados>jogo = new ArrayList<Resultados>();
			jogo = e.getFixtures(e.id_eq_player);
			
			hoje = null;
			
			// Keeps the first fixture whose week equals the current jornada.
			for(int i=0;i<jogo.size();i++){
				if(jogo.get(i).getSemana() == e.getJornada()){
					hoje = jogo.get(i);
					break;
				}
			}
			
			// The second Tactica argument is 1 when the player is at home and 0 when away, e.g.
			// player at home to team 5 gives Tactica(team 5, 1).
			if(hoje.getEquipa_casa_id() == e.id_eq_player){
				rival = e.db.getEquipa(hoje.getEquipa_visitante_id());
				// This must be set before the skip button is pressed, because onClick passes
				// e.rival into Jogo_user.
				e.rival = new Tactica(rival,1);
			}
			else{
				rival = e.db.getEquipa(hoje.getEquipa_casa_id());
				e.rival = new Tactica(rival,0);
			}
		}else{
			ArrayList<Resultados>jogo = new ArrayList<Resultados>();
			jogo = e.getResultados_taca();
			Resultados hoje = null;
			
			for(int i=0;i<jogo.size();i++){
				// Takes the first unplayed cup result where the player is home or away.
				if(jogo.get(i).isRealizado() == false && (jogo.get(i).getEquipa_casa_id() == e.id_eq_player || jogo.get(i).getEquipa_visitante_id() == e.id_eq_player)){
					hoje = jogo.get(i);
					break;
				}
			}
			
			if(hoje.getEquipa_casa_id() == e.id_eq_player){
				rival = e.db.getEquipa(hoje.getEquipa_visitante_id());
				e.rival = new Tactica(rival,1);
			}
			else{
				rival = e.db.getEquipa(hoje.getEquipa_casa_id());
				e.rival = new Tactica(rival,0);
			}
		}
		
		
		
		tv_rival.setText(rival.getNome());
		// getCorSecundaria must return a string Color.parseColor accepts, or it throws
		// IllegalArgumentException.
		tv_rival.setTextColor(Color.parseColor(rival.getCorSecundaria()));
		
		// These checks are separate ifs, not else-ifs, so an id in none of them keeps the layout's
		// default background.
		if(rival.getId()==14 || rival.getId() == 30){
			tv_rival.setBackgroundResource(R.drawable.chourico_darkred);
		}
		
		if(rival.getId()==3 || rival.getId()==15 || rival.getId()==17 || rival.getId()==29 || rival.getId()==31 || rival.getId()==32 || rival.getId()==36 || rival.getId()==37 || rival.getId()==39 || rival.getId()==40 || rival.getId() == 42 || rival.getId() == 46 || rival.getId() == 48){
			tv_rival.setBackgroundResource(R.drawable.chou_branco);
		}
		
		if(rival.getId()==2 || rival.getId()==7 || rival.getId()==10 || rival.getId() == 13 || rival.getId()==12 || rival.getId() == 18 || rival.getId() == 19 || rival.getId()==25 || rival.getId()==28 || rival.getId()==41){
			tv_rival.setBackgroundResource(R.drawable.chou_vermelho);
		}
		
		if(rival.getId()==8){
			tv_rival.setBackgroundResource(R.drawable.chou_amarelo);
		}
		
		if(rival.getId()==5 || rival.getId()==20 || rival.getId()==24 || rival.getId()==16 ){
			tv_rival.setBackgroundResource(R.drawable.chou_azul_claro);
		}
		
		if(rival.getId()==6 || rival.getId()==9 || rival.getId()==22 || rival.getId()==26 || rival.getId()==35 || rival.getId()==38 || rival.getId()==47 ){
			tv_rival.setBackgroundResource(R.drawable.chou_azul_porto);
		}
		
		if(rival.getId()==1 || rival.getId()==11 || rival.getId()==33){
			tv_rival.setBackgroundResource(R.drawable.chou_barcelona);
		}
		
		if(rival.getId()==27){
			tv_rival.setBackgroundResource(R.drawable.chou_laranja);
		}
		
		if(rival.getId()==34 || rival.getId()== 45){
			tv_rival.setBackgroundResource(R.drawable.chou_verde);
		}
		
		if(rival.getId()==4 || rival.getId()==23 || rival.getId() == 43){
			tv_rival.setBackgroundResource(R.drawable.choupreto);
		}
		
		if(rival.getId()==21 || rival.getId()==44){
			tv_rival.setBackgroundResource(R.drawable.chou_roxo);
		}
		
		
		
		
        
        // Orders the eleven as GK, then DEF, MED and ATK, keeping slot order within each group; a
        // position string matching none of these is left out.
        ArrayList<Jogador>r = new ArrayList<Jogador>();
        
        for(int i=0;i<11;i++){
			if(e.rival.getJogadorOnze(i).getPosicao().equals("GK")){
				r.add(e.rival.getJogadorOnze(i));
			}
		}
		for(int i=0;i<11;i++){
			if(e.rival.getJogadorOnze(i).getPosicao().equals("DEF")){
				r.add(e.rival.getJogadorOnze(i));
			}
		}
		for(int i=0;i<11;i++){
			if(e.rival.getJogadorOnze(i).getPosicao().equals("MED")){
				r.add(e.rival.getJogadorOnze(i));
			}
		}
		for(int i=0;i<11;i++){
			if(e.rival.getJogadorOnze(i).getPosicao().equals("ATK")){
				r.add(e.rival.getJogadorOnze(i));
			}
		}
    	
        final ListView lv1 = (ListView) findViewById(R.id.ListViewLUP);
        lv1.setAdapter(new MyCustomAdapterLU(this,r));
		
		
		
		
		
	}

	
	/**
	 * Swallows the back key, so this screen can only be left through the skip button.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)  
	{

	 if (keyCode == KeyEvent.KEYCODE_BACK)
	 {
	     return true;
	 } 

	  return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onClick(View v) {
		if(v==bt_skip){
			if(taca == false){
				// There are six slots, one per match found for the player's division this week;
				// any slot not filled stays null and is still passed to setJogos.
				Jogo_user []j = new Jogo_user[6];
				int k=0;
				int div = e.db.getEquipa(e.id_eq_player).getDivisao();
				for(int i=0;i<e.getResultados().size();i++){
					if(e.getResultados().get(i).getSemana() == e.getJornada() && e.getResultados().get(i).getDivisao() == div){
						// The player's tactic goes on the home side when at home, and the rival's
						// on the away side; the next branch swaps them.
						if(e.getResultados().get(i).getEquipa_casa_id() == e.id_eq_player){
							j[k] = new Jogo_user(e.db.getEquipa(e.getResultados().get(i).getEquipa_casa_id()),e.db.getEquipa(e.getResultados().get(i).getEquipa_visitante_id()),e.getJornada(),div,e.user,e.rival);
						}else if (e.getResultados().get(i).getEquipa_visitante_id() == e.id_eq_player){
							j[k] = new Jogo_user(e.db.getEquipa(e.getResultados().get(i).getEquipa_casa_id()),e.db.getEquipa(e.getResultados().get(i).getEquipa_visitante_id()),e.getJornada(),div,e.rival,e.user);
						}
						else{
							// Matches not involving the player are built without tactics.
							j[k] = new Jogo_user(e.db.getEquipa(e.getResultados().get(i).getEquipa_casa_id()),e.db.getEquipa(e.getResultados().get(i).getEquipa_visitante_id()),e.getJornada(),div);
						}
						k++;
					}
					
				}
				
					
				Intent i = new Intent(this, Show_game.class);
				((PassarEstrutura) getApplication()).setSomeVariable(e);
				((PassarEstrutura) getApplication()).setJogos(j[0],j[1],j[2],j[3],j[4],j[5]);
				// The match screen starts at minute 0.
				i.putExtra("minutes", 0);
				startActivity(i);
				// finish() removes this screen from the back stack.
				this.finish();
			}
			else if(taca == true){
				Jogo_user user = null;
				// There is no break, so the last unplayed cup fixture involving the player is
				// used; user stays null if none matches.
				for(int i=0;i<e.getResultados_taca().size();i++){
					if(e.getResultados_taca().get(i).isRealizado() == false){
						if(e.getResultados_taca().get(i).getEquipa_casa_id() == e.id_eq_player){
							user = new Jogo_user(e.db.getEquipa(e.getResultados_taca().get(i).getEquipa_casa_id()),e.db.getEquipa(e.getResultados_taca().get(i).getEquipa_visitante_id()),e.getJornada(),Estrutura.DIVISAO_TACA,e.user,e.rival);
						}if (e.getResultados_taca().get(i).getEquipa_visitante_id() == e.id_eq_player){
							user = new Jogo_user(e.db.getEquipa(e.getResultados_taca().get(i).getEquipa_casa_id()),e.db.getEquipa(e.getResultados_taca().get(i).getEquipa_visitante_id()),e.getJornada(),Estrutura.DIVISAO_TACA,e.rival,e.user);
						}
					}
				}
				
				Intent itt = new Intent(this, Show_game_taca.class);
				((PassarEstrutura) getApplication()).setSomeVariable(e);
				((PassarEstrutura) getApplication()).setJogo_taca(user);
				itt.putExtra("minutes", 0);
				startActivity(itt);
				this.finish();
			}
			
		}
		
	}
	
	/**
	 * Writes each data set to its own file in turn; an IOException skips the rest and is only
	 * printed.
	 */
	public void gravar_shared(){
		try {
			e.db.saveEquipas("salveiEquipas_shared.txt", this);
		
			e.db.saveTreinadores("salveiTreinadores_shared.txt", this);
	
			e.db.saveJogadores("salveiJogadores_shared.txt", this);
	
			e.db.saveEstadios("salveiEstadios_shared.txt", this);
	
			e.saveInformacoes(this, "salveiInfo_shared.txt");
	
			e.saveResultados(this, "salveiResultados_shared.txt");
	
			e.saveResultados_taca(this, "salveiResultados_taca_shared.txt");
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("OOOOOOOOOOOOOOOH");
		}
		
	}
	
}
