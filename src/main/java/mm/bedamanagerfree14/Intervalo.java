/*
 * Runs the half-time screen for the user's team. It loads the shared structure and games from the
 * application object, shows the score, possession, goal chances, mentality and formation of the
 * user's match, and offers three exits. Outside cup mode six games are loaded; in cup mode only um
 * is loaded and must be the user's match. onCreate fills eq_act and eq_ini through getTitulares
 * and getEquipaInicial, and deleteUser18 and substituicoesfinais later depend on those two lists.
 * Before another screen starts, the games go back into the application object, since the next
 * screen reads them from there, and this activity finishes.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Acts as its own click listener for the three buttons, and onClick tells them apart by reference.
 */
public class Intervalo extends Activity implements View.OnClickListener
{
	/**
	 * Shared game structure from the application object; its db, id_eq_player, user and user18 are
	 * read here, and it is stored back before the next screen starts.
	 */
	private Estrutura e;
	protected Button bt_ment,bt_ko,bt_subs;
	/**
	 * Games of the round. In cup mode only um is assigned, so the other five stay null.
	 */
	private Jogo_user um,dois,tres,quatro,cinco,seis;
	protected TextView club_casa,casa_result,fora_result,club_fora,casa_poss,fora_poss,casa_gc,fora_gc,fora_ment,fora_tact,casa_ment,casa_tact;
	/**
	 * Mode flags read from the launching intent's extras and forwarded unchanged to the
	 * substitution and mentality screens.
	 */
	private boolean taca,prolog;
	/**
	 * Current eleven of the user's side; onCreate replaces this initial empty list.
	 */
	protected ArrayList<Jogador> eq_act=new ArrayList<Jogador>();
	/**
	 * Starting eleven of the user's side, compared with eq_act in deleteUser18 to find the players
	 * who went off.
	 */
	protected ArrayList<Jogador> eq_ini=new ArrayList<Jogador>();
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intervalo);
		
		// getExtras() must return a bundle, so any screen that starts this one has to supply
		// extras; a missing boolean reads as false.
		taca=this.getIntent().getExtras().getBoolean("taca");
		prolog=this.getIntent().getExtras().getBoolean("prolog");
		e=((PassarEstrutura) this.getApplication()).getSomeVariable();
		um=((PassarEstrutura) this.getApplication()).getJogo1();
		// In cup mode dois to seis are never fetched, and the same flag guards every later use of
		// them in this method.
		if(taca==false)
		{
			dois=((PassarEstrutura) this.getApplication()).getJogo2();
			tres=((PassarEstrutura) this.getApplication()).getJogo3();
			quatro=((PassarEstrutura) this.getApplication()).getJogo4();
			cinco=((PassarEstrutura) this.getApplication()).getJogo5();
			seis=((PassarEstrutura) this.getApplication()).getJogo6();
		}
		
		bt_ko=(Button)findViewById(R.id.bt_int_ko);
		bt_subs=(Button)findViewById(R.id.bt_int_subst);
		bt_ment=(Button)findViewById(R.id.bt_int_ment);
		
		club_casa=(TextView)findViewById(R.id.int_casa_club);
		club_fora=(TextView)findViewById(R.id.int_fora_club);
		casa_result=(TextView)findViewById(R.id.int_casa_result);
		fora_result=(TextView)findViewById(R.id.int_fora_result);
		casa_poss=(TextView)findViewById(R.id.int_casa_possession);
		fora_poss=(TextView)findViewById(R.id.int_fora_possession);
		casa_gc=(TextView)findViewById(R.id.int_casa_GoalChances);
		fora_gc=(TextView)findViewById(R.id.int_fora_GoalChances);
		casa_ment=(TextView)findViewById(R.id.int_casa_Mentality);
		fora_ment=(TextView)findViewById(R.id.int_fora_Mentality);
		casa_tact=(TextView)findViewById(R.id.int_casa_Tactic);
		fora_tact=(TextView)findViewById(R.id.int_fora_Tactic);
		
		// Both lists must be filled before editView counts formation positions from eq_act and
		// before deleteUser18 compares the two lists.
		eq_act=getTitulares();
		eq_ini=getEquipaInicial();
		
		// The user's team is found by equals against the team that db returns for id_eq_player;
		// the home side passes 0 and the away side 1, though editView works out the side again
		// itself.
		if(um.getCasa().equals(e.db.getEquipa(e.id_eq_player))||um.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if(um.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
				editView(um,0);
			else	editView(um,1);
		}
		
		if(taca==false)
		{					
			// dois and tres form an else-if chain, but quatro, cinco and seis are tested on their
			// own; every match found calls editView again on the same views, so the last match
			// wins.
			if(dois.getCasa().equals(e.db.getEquipa(e.id_eq_player))||dois.getFora().equals(e.db.getEquipa(e.id_eq_player)))
			{
				if(dois.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
					editView(dois,0);
				else	editView(dois,1);
			}
			else if(tres.getCasa().equals(e.db.getEquipa(e.id_eq_player))||tres.getFora().equals(e.db.getEquipa(e.id_eq_player)))
			{
				if(tres.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
					editView(tres,0);
				else	editView(tres,1);
			}
			
			if(quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player))||quatro.getFora().equals(e.db.getEquipa(e.id_eq_player)))
			{
				if(quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
					editView(quatro,0);
				else	editView(quatro,1);
			}
			
			if(cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player))||cinco.getFora().equals(e.db.getEquipa(e.id_eq_player)))
			{
				if(cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
					editView(cinco,0);
				else	editView(cinco,1);
			}
			
			if(seis.getCasa().equals(e.db.getEquipa(e.id_eq_player))||seis.getFora().equals(e.db.getEquipa(e.id_eq_player)))
			{
				if(seis.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
					editView(seis,0);
				else	editView(seis,1);
			}
		}
		
		bt_ko.setOnClickListener(this);
		bt_subs.setOnClickListener(this);
		bt_ment.setOnClickListener(this);
	}
	
	/**
	 * Fills all the half-time views for game hoje. The flag i is not read; the user's side is
	 * found again by comparing hoje.getCasa() with the user's team. The formation for the user's
	 * side comes from the live eleven in eq_act, and for the other side from the counts configured
	 * in its tactic.
	 */
	public void editView(Jogo_user hoje,int i)
	{
		// Each id from 1 to 48 appears in exactly one of the lists below, so at most one
		// background is set on the home label; any other id keeps the layout's background.
		if(hoje.getCasa().getId()==14 || hoje.getCasa().getId()==30)
		{
			club_casa.setBackgroundResource(R.drawable.chourico_darkred);
		}
		if(hoje.getCasa().getId()==3 || hoje.getCasa().getId()==15 || hoje.getCasa().getId()==17 || hoje.getCasa().getId()==29|| hoje.getCasa().getId()==31|| 
				hoje.getCasa().getId()==32|| hoje.getCasa().getId()==36 || hoje.getCasa().getId()==37 || hoje.getCasa().getId()==39 || hoje.getCasa().getId()==40 || hoje.getCasa().getId()==42|| hoje.getCasa().getId()==46|| hoje.getCasa().getId()==48)
		{
			club_casa.setBackgroundResource(R.drawable.chou_branco);
		}
		if(hoje.getCasa().getId()==2 || hoje.getCasa().getId()==7 || hoje.getCasa().getId()==10 || hoje.getCasa().getId()==13|| hoje.getCasa().getId()==12|| 
				hoje.getCasa().getId()==18|| hoje.getCasa().getId()==19 || hoje.getCasa().getId()==25 || hoje.getCasa().getId()==28 || hoje.getCasa().getId()==41)
		{
			club_casa.setBackgroundResource(R.drawable.chou_vermelho);
		}
		if(hoje.getCasa().getId()==8)
		{
			club_casa.setBackgroundResource(R.drawable.chou_amarelo);
		}
		if(hoje.getCasa().getId()==5 || hoje.getCasa().getId()==20 || hoje.getCasa().getId()==24 || hoje.getCasa().getId()==16)
		{
			club_casa.setBackgroundResource(R.drawable.chou_azul_claro);
		}
		if(hoje.getCasa().getId()==6 || hoje.getCasa().getId()==9 || hoje.getCasa().getId()==22|| hoje.getCasa().getId()==26|| 
				hoje.getCasa().getId()==35|| hoje.getCasa().getId()==38 || hoje.getCasa().getId()==47)
		{
			club_casa.setBackgroundResource(R.drawable.chou_azul_porto);
		}
		if(hoje.getCasa().getId()==1 || hoje.getCasa().getId()==11 || hoje.getCasa().getId()==33)
		{
			club_casa.setBackgroundResource(R.drawable.chou_barcelona);
		}
		if(hoje.getCasa().getId()==27)
		{
			club_casa.setBackgroundResource(R.drawable.chou_laranja);
		}
		if(hoje.getCasa().getId()==34 || hoje.getCasa().getId()==45)
		{
			club_casa.setBackgroundResource(R.drawable.chou_verde);
		}
		if(hoje.getCasa().getId()==4 || hoje.getCasa().getId()==23 || hoje.getCasa().getId()==43)
		{
			club_casa.setBackgroundResource(R.drawable.choupreto);
		}
		if(hoje.getCasa().getId()==21 || hoje.getCasa().getId()==44)
		{
			club_casa.setBackgroundResource(R.drawable.chou_roxo);
		}
		// Same id-to-drawable table as above, applied to the away label.
		if(hoje.getFora().getId()==14 || hoje.getFora().getId()==30)
		{
			club_fora.setBackgroundResource(R.drawable.chourico_darkred);
		}
		if(hoje.getFora().getId()==3 || hoje.getFora().getId()==15 || hoje.getFora().getId()==17 || hoje.getFora().getId()==29 || hoje.getFora().getId()==31 || 
				hoje.getFora().getId()==32|| hoje.getFora().getId()==36 || hoje.getFora().getId()==37 || hoje.getFora().getId()==39 || hoje.getFora().getId()==40 || hoje.getFora().getId()==42 || hoje.getFora().getId()==46 || hoje.getFora().getId()==48)
		{
			club_fora.setBackgroundResource(R.drawable.chou_branco);
		}
		if(hoje.getFora().getId()==2 || hoje.getFora().getId()==7 || hoje.getFora().getId()==10 || hoje.getFora().getId()==13|| hoje.getFora().getId()==12|| 
				hoje.getFora().getId()==18|| hoje.getFora().getId()==19 || hoje.getFora().getId()==25 || hoje.getFora().getId()==28 || hoje.getFora().getId()==41)
		{
			club_fora.setBackgroundResource(R.drawable.chou_vermelho);
		}
		if(hoje.getFora().getId()==8)
		{
			club_fora.setBackgroundResource(R.drawable.chou_amarelo);
		}
		if(hoje.getFora().getId()==5 || hoje.getFora().getId()==20 || hoje.getFora().getId()==24 || hoje.getFora().getId()==16)
		{
			club_fora.setBackgroundResource(R.drawable.chou_azul_claro);
		}
		if(hoje.getFora().getId()==6 || hoje.getFora().getId()==9 || hoje.getFora().getId()==22|| hoje.getFora().getId()==26|| 
				hoje.getFora().getId()==35|| hoje.getFora().getId()==38 || hoje.getFora().getId()==47)
		{
			club_fora.setBackgroundResource(R.drawable.chou_azul_porto);
		}
		if(hoje.getFora().getId()==1 || hoje.getFora().getId()==11 || hoje.getFora().getId()==33)
		{
			club_fora.setBackgroundResource(R.drawable.chou_barcelona);
		}
		if(hoje.getFora().getId()==27)
		{
			club_fora.setBackgroundResource(R.drawable.chou_laranja);
		}
		if(hoje.getFora().getId()==34 || hoje.getFora().getId()==45)
		{
			club_fora.setBackgroundResource(R.drawable.chou_verde);
		}
		if(hoje.getFora().getId()==4 || hoje.getFora().getId()==23 || hoje.getFora().getId()==43)
		{
			club_fora.setBackgroundResource(R.drawable.choupreto);
		}
		if(hoje.getFora().getId()==21 || hoje.getFora().getId()==44)
		{
			club_fora.setBackgroundResource(R.drawable.chou_roxo);
		}
		club_casa.setText(hoje.getCasa().getNome());
		// getCorSecundaria must return a string that Color.parseColor accepts, such as #RRGGBB, or
		// the call throws IllegalArgumentException.
		club_casa.setTextColor(Color.parseColor(hoje.getCasa().getCorSecundaria()));
		club_fora.setText(hoje.getFora().getNome());
		club_fora.setTextColor(Color.parseColor(hoje.getFora().getCorSecundaria()));
		
		// Home possession is scaled against 45 and truncated: 27 gives 60, and 20 gives 44.44,
		// which becomes 44. The away share is the remainder, 56, so the two figures always add up
		// to 100.
		int poss_casa=(int)(hoje.getPoss_casa()/45.0*100);
		int poss_fora=100-poss_casa;
		
		// Positions other than DEF, MED and ATK are not counted, so the three numbers can add up
		// to less than the list size. For example, 4 DEF, 4 MED, 2 ATK and one other player show
		// as 4 - 4 - 2.
		int ndef=0,nmed=0,natk=0;
		for(int j=0;j<eq_act.size();j++)
		{
			if(eq_act.get(j).getPosicao().equals("DEF"))
				ndef++;
			if(eq_act.get(j).getPosicao().equals("MED"))
				nmed++;
			if(eq_act.get(j).getPosicao().equals("ATK"))
				natk++;
		}
		
		casa_result.setText(Integer.toString(hoje.getGolos_casa()));
		fora_result.setText(Integer.toString(hoje.getGolos_fora()));
		casa_poss.setText(Integer.toString(poss_casa)+"%");
		fora_poss.setText(Integer.toString(poss_fora)+"%");
		casa_gc.setText(Integer.toString(hoje.getJogadas_casa()));
		fora_gc.setText(Integer.toString(hoje.getJogadas_fora()));
		casa_ment.setText(hoje.getTactica_casa().getNomeEstrategia());
		fora_ment.setText(hoje.getTactica_fora().getNomeEstrategia());
		// The user's side shows counts from its current eleven, which reflect substitutions
		// already made; the opponent shows the numbers stored in its tactic.
		if(hoje.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
		{
			casa_tact.setText(Integer.toString(ndef)+" - "+Integer.toString(nmed)+" - "+Integer.toString(natk));
			fora_tact.setText(Integer.toString(hoje.getTactica_fora().getnDefs())+" - "+Integer.toString(hoje.getTactica_fora().getnAMeds())+" - "+Integer.toString(hoje.getTactica_fora().getnATKs()));
		}
		else
		{
			fora_tact.setText(Integer.toString(ndef)+" - "+Integer.toString(nmed)+" - "+Integer.toString(natk));
			casa_tact.setText(Integer.toString(hoje.getTactica_casa().getnDefs())+" - "+Integer.toString(hoje.getTactica_casa().getnAMeds())+" - "+Integer.toString(hoje.getTactica_casa().getnATKs()));
		}
	}
	
	/**
	 * Applies the user's half-time changes to the first game, in order um to seis, that involves
	 * the user's team. That side's tactic takes the current eleven from eq_act, the game's
	 * indicators are recomputed, and then the strategy held in e.user is set. If no game matches,
	 * nothing changes. In cup mode dois is null, so um must be the user's match.
	 */
	public void substituicoesfinais() //Acerto substituições Finais
	{
		if(um.getCasa().equals(e.db.getEquipa(e.id_eq_player))||um.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if(um.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
			{
				um.getTactica_casa().substituir_utilizados(eq_act);
				um.refreshIndicadores();
				um.getTactica_casa().setEstrategia(e.user.getEstrategia());
			}
			else
			{
				um.getTactica_fora().substituir_utilizados(eq_act);
				um.refreshIndicadores();
				um.getTactica_fora().setEstrategia(e.user.getEstrategia());
			}
		}
		else if(dois.getCasa().equals(e.db.getEquipa(e.id_eq_player))||dois.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if(dois.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
			{
				dois.getTactica_casa().substituir_utilizados(eq_act);
				dois.refreshIndicadores();
				dois.getTactica_casa().setEstrategia(e.user.getEstrategia());
			}
			else
			{
				dois.getTactica_fora().substituir_utilizados(eq_act);
				dois.refreshIndicadores();
				dois.getTactica_fora().setEstrategia(e.user.getEstrategia());
			}
		}
		else if(tres.getCasa().equals(e.db.getEquipa(e.id_eq_player))||tres.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if(tres.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
			{
				tres.getTactica_casa().substituir_utilizados(eq_act);
				tres.refreshIndicadores();
				tres.getTactica_casa().setEstrategia(e.user.getEstrategia());
			}
			else
			{
				tres.getTactica_fora().substituir_utilizados(eq_act);
				tres.refreshIndicadores();
				tres.getTactica_fora().setEstrategia(e.user.getEstrategia());
			}
		}
		else if(quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player))||quatro.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if(quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
			{
				quatro.getTactica_casa().substituir_utilizados(eq_act);
				quatro.refreshIndicadores();
				quatro.getTactica_casa().setEstrategia(e.user.getEstrategia());
			}
			else
			{
				quatro.getTactica_fora().substituir_utilizados(eq_act);
				quatro.refreshIndicadores();
				quatro.getTactica_fora().setEstrategia(e.user.getEstrategia());
			}
		}
		else if(cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player))||cinco.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if(cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
			{
				cinco.getTactica_casa().substituir_utilizados(eq_act);
				cinco.refreshIndicadores();
				cinco.getTactica_casa().setEstrategia(e.user.getEstrategia());
			}
			else
			{
				cinco.getTactica_fora().substituir_utilizados(eq_act);
				cinco.refreshIndicadores();
				cinco.getTactica_fora().setEstrategia(e.user.getEstrategia());
			}
		}
		else if(seis.getCasa().equals(e.db.getEquipa(e.id_eq_player))||seis.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if(seis.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
			{
				seis.getTactica_casa().substituir_utilizados(eq_act);
				seis.refreshIndicadores();
				seis.getTactica_casa().setEstrategia(e.user.getEstrategia());
			}
			else
			{
				seis.getTactica_fora().substituir_utilizados(eq_act);
				seis.refreshIndicadores();
				seis.getTactica_fora().setEstrategia(e.user.getEstrategia());
			}
		}
	}
	
	/**
	 * Each branch stores the state the next screen needs in the application object, starts that
	 * screen and finishes this one.
	 */
	@Override
	public void onClick(View v)
	{
		if(v==bt_ko) // Inicia 2ª Parte
		{
			// deleteUser18 runs first and compares eq_ini with eq_act as captured in onCreate;
			// substituicoesfinais then writes eq_act into the game before it is handed on.
			deleteUser18();
			substituicoesfinais();
			if(taca==false)
			{
				// The games and structure are stored before startActivity because the second-half
				// screen takes them from the application object, not from the intent.
				Intent i = new Intent(this,Show_game2.class); // Começa jogo 2ª Parte
				((PassarEstrutura) this.getApplication()).setJogos(um, dois, tres, quatro, cinco, seis);
				((PassarEstrutura) this.getApplication()).setSomeVariable(e);
				// The minute count travels in the intent: 45 here and in the cup branch, and 0 in
				// the prolog branch below.
				i.putExtra("minutes", 45);
				startActivity(i);
				// finish() removes half-time from the back stack, so the next screen cannot return
				// to it with Back.
				finish();
			}
			else if(taca==true)
			{
				if(prolog==false)
				{
					Intent i = new Intent(this,Show_game_taca2.class); // Começa jogo 2ª Parte
					((PassarEstrutura) this.getApplication()).setJogo_taca(um);
					((PassarEstrutura) this.getApplication()).setSomeVariable(e);
					i.putExtra("minutes", 45);
					startActivity(i);
					finish();
				}
				else
				{
					// This branch stores only the cup game and starts the minute count at 0.
					Intent i = new Intent(this,Show_game_tacaProlog.class);
					((PassarEstrutura) this.getApplication()).setJogo_taca(um);
					i.putExtra("minutes", 0);
					startActivity(i);
					finish();
				}
			}
		}
		
		if(v==bt_subs) 
		{
			// Both the substitution and mentality buttons hand over the same state as kick-off,
			// minus the two list updates, and forward taca and prolog so the mode carries over.
			Intent i = new Intent(this,Substit.class); // Substituições
			if(taca==false)
			{
				((PassarEstrutura) this.getApplication()).setJogos(um, dois, tres, quatro, cinco, seis);
				((PassarEstrutura) this.getApplication()).setSomeVariable(e);
			}
			else
			{
				((PassarEstrutura) this.getApplication()).setJogo_taca(um);
				((PassarEstrutura) this.getApplication()).setSomeVariable(e);
			}
			i.putExtra("taca", taca);
			i.putExtra("prolog", prolog);
			startActivity(i);
			finish();
		}
		
		// Works like the substitutions button; only the target screen differs.
		if(v==bt_ment) // Acerto de táticas
		{
			Intent i = new Intent(this,Intervalo_estrategia.class);
			if(taca==false)
			{
				((PassarEstrutura) this.getApplication()).setJogos(um, dois, tres, quatro, cinco, seis);
				((PassarEstrutura) this.getApplication()).setSomeVariable(e);
			}
			else
			{
				((PassarEstrutura) this.getApplication()).setJogo_taca(um);
				((PassarEstrutura) this.getApplication()).setSomeVariable(e);
			}
			i.putExtra("taca", taca);
			i.putExtra("prolog", prolog);
			startActivity(i);
			finish();

		}
		
	}
	
	/**
	 * Returns the starting eleven of the user's side in the first game, um to seis, that involves
	 * the user's team, or an empty list if none does. In cup mode only um is loaded, so um must be
	 * the user's match.
	 */
	private ArrayList<Jogador> getEquipaInicial()
	{
		ArrayList<Jogador> a= new ArrayList<Jogador>();
		
		if(um.getCasa().equals(e.db.getEquipa(e.id_eq_player))||um.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if(um.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
				a= um.getTactica_casa().getEquipaInicial();
			else	a=um.getTactica_fora().getEquipaInicial();
		}
		else if(dois.getCasa().equals(e.db.getEquipa(e.id_eq_player))||dois.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if(dois.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
				a=dois.getTactica_casa().getEquipaInicial();
			else	a=dois.getTactica_fora().getEquipaInicial();
		}
		else if(tres.getCasa().equals(e.db.getEquipa(e.id_eq_player))||tres.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if(tres.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
				a=tres.getTactica_casa().getEquipaInicial();
			else	a=tres.getTactica_fora().getEquipaInicial();
		}
		else if(quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player))||quatro.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if(quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
				a= quatro.getTactica_casa().getEquipaInicial();
			else	a=quatro.getTactica_fora().getEquipaInicial();
		}
		else if(cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player))||cinco.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if(cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
				a=cinco.getTactica_casa().getEquipaInicial();
			else	a=cinco.getTactica_fora().getEquipaInicial();
		}
		else if(seis.getCasa().equals(e.db.getEquipa(e.id_eq_player))||seis.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if(seis.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
				a=seis.getTactica_casa().getEquipaInicial();
			else	a=seis.getTactica_fora().getEquipaInicial();
		}
		return a;
	}
	
	/**
	 * Same search as getEquipaInicial, but returns the tactic's current eleven, which includes any
	 * substitutions already made.
	 */
	private ArrayList<Jogador> getTitulares()
	{
		ArrayList<Jogador> a= new ArrayList<Jogador>();
		
		if(um.getCasa().equals(e.db.getEquipa(e.id_eq_player))||um.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if(um.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
				a= um.getTactica_casa().getOnzeActual();
			else	a=um.getTactica_fora().getOnzeActual();
		}
		else if(dois.getCasa().equals(e.db.getEquipa(e.id_eq_player))||dois.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if(dois.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
				a=dois.getTactica_casa().getOnzeActual();
			else	a=dois.getTactica_fora().getOnzeActual();
		}
		else if(tres.getCasa().equals(e.db.getEquipa(e.id_eq_player))||tres.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if(tres.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
				a=tres.getTactica_casa().getOnzeActual();
			else	a=tres.getTactica_fora().getOnzeActual();
		}
		else if(quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player))||quatro.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if(quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
				a= quatro.getTactica_casa().getOnzeActual();
			else	a=quatro.getTactica_fora().getOnzeActual();
		}
		else if(cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player))||cinco.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if(cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
				a=cinco.getTactica_casa().getOnzeActual();
			else	a=cinco.getTactica_fora().getOnzeActual();
		}
		else if(seis.getCasa().equals(e.db.getEquipa(e.id_eq_player))||seis.getFora().equals(e.db.getEquipa(e.id_eq_player)))
		{
			if(seis.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
				a=seis.getTactica_casa().getOnzeActual();
			else	a=seis.getTactica_fora().getOnzeActual();
		}
		return a;
	}
	
    /**
     * Returning true marks the Back event as handled, so Back never closes half-time and the
     * screen can only be left through its three buttons.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        // The back key is swallowed during half-time
        if (keyCode == KeyEvent.KEYCODE_BACK) 
        {
                return true;
        } 
        return super.onKeyDown(keyCode, event);
    }

	/**
	 * Writes teams, coaches, players, stadiums, info, league results and cup results to files with
	 * a _shared suffix through this Context. All the saves share one try, so an IOException skips
	 * the ones after it and is only logged.
	 */
	public void gravar_shared()
	{
		try {
			e.db.saveEquipas("salveiEquipas_shared.txt",Intervalo.this);
			e.db.saveTreinadores("salveiTreinadores_shared.txt",Intervalo.this);
			e.db.saveJogadores("salveiJogadores_shared.txt", Intervalo.this);
			e.db.saveEstadios("salveiEstadios_shared.txt",Intervalo.this);
			e.saveInformacoes(Intervalo.this,"salveiInfo_shared.txt");
			e.saveResultados(Intervalo.this,"salveiResultados_shared.txt");
			e.saveResultados_taca(Intervalo.this,"salveiResultados_taca_shared.txt");

		} catch (IOException e1) 
		{
			e1.printStackTrace();
			System.out.println("OOOOOOOOOOOOOOH");
		}
	}
	/**
	 * Removes from e.user18 each player who was in the starting eleven eq_ini but is missing from
	 * the current eleven eq_act. Players not in eq_ini are always kept. Example: with user18
	 * [A,B,C], where B is in eq_ini but not in eq_act, B is removed, i steps back to 1 and C is
	 * checked next.
	 */
	public void deleteUser18()
	{
		for(int i=0; i <e.user18.size(); i++)
		{
			boolean em_campo=false;
			boolean sair2=false;
			for(int j=0; j <eq_ini.size(); j++)
			{
				if(e.user18.get(i).equals(eq_ini.get(j)))
				{
					for(int k=0; k <eq_act.size(); k++)
						if(e.user18.get(i).equals(eq_act.get(k)))
							em_campo=true;
					// em_campo is true when the starter is still in eq_act, and then the entry
					// stays.
					if(em_campo!=true && sair2!=true)
					{
						// The removal shifts every later entry of e.user18 down by one place, so the
						// entry now at i is checked next.
						e.user18.remove(i);
						i--;
						em_campo=false;
						// break stops scanning eq_ini for the removed entry, because index i now
						// holds the next player.
						break;
					}
				}
			}
		}
	}
}
