/*
 * Closes out a league week after the user's match. It finalises the six Jogo_user matches held by
 * the PassarEstrutura application and writes their scores, attendance and money into the shared
 * Estrutura and its division tables. onCreate drives a fixed order: read the week and division,
 * run actualizarResultados, sort the table, show the user's match through editView, simulate the
 * other three divisions with avancarJornada, sort again and raise the week by one. onClick then
 * hands the updated Estrutura back to the application and opens the injury list or the next
 * screen, depending on what actualizarResultados collected.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Activity that is its own click listener for the Next button. The game state it changes belongs
 * to the application object: it is read in onCreate and set back on the application in onClick.
 */
public class Show_game_final extends Activity implements View.OnClickListener{

	/**
	 * Next button; onClick compares the clicked view with this reference to decide whether to act.
	 */
	protected Button bt_next_weak;
	/**
	 * Global game state taken from the application in onCreate. Its db holds the teams and the
	 * four division lists; its result list and week counter are changed here before the whole
	 * object is stored back in onClick.
	 */
	private Estrutura e;
	/**
	 * The six matches of the week, from getJogo1 to getJogo6 in that order. They are also copied
	 * into j so the update code can loop over them, and the display code in onCreate tests them by
	 * name.
	 */
	private Jogo_user um,dois,tres,quatro,cinco,seis;
	/**
	 * Labels of the result screen: team names, possession, the getJogadas counts, goals and league
	 * places, all written by editView.
	 */
	protected TextView casa_poss,fora_poss,casa_gc,fora_gc,casa_pos,fora_pos,casa_result,fora_result,club_casa,club_fora;
	/**
	 * Week and division of the user's team, captured at the start of onCreate.
	 * actualizarResultados selects stored results by both values, so both must be set before it
	 * runs.
	 */
	int jornada,div;
	/**
	 * Players taken from the user's match through getLesoes. It is assigned only when one of the
	 * six games reports getUser() true, and its size decides which screen onClick opens next.
	 */
	private ArrayList<Jogador> lesoes;
	/**
	 * Companion list taken from getLesoes_num. It is handed to the application together with
	 * lesoes when the injury screen follows.
	 */
	private ArrayList<Integer> lesoes_n;
	/**
	 * The same six match objects as um to seis, at indexes 0 to 5, so actualizarResultados can
	 * walk them with a loop. It is filled in onCreate before any method reads it.
	 */
	Jogo_user j[]=new Jogo_user[6];
	
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
       
    	super.onCreate(savedInstanceState);
    	// The layout must be set before the findViewById calls below, otherwise every lookup
    	// returns null and editView would fail on the first label.
    	setContentView(R.layout.final_game);
    	
    	//recuperar a estrutura de dados global
    	e = ((PassarEstrutura) this.getApplication()).getSomeVariable();
    	// Each match comes from a fixed slot on the application. The slot order matters to the
    	// display code further down, which tests games one to three before four to six.
    	um = ((PassarEstrutura) this.getApplication()).getJogo1();
    	dois = ((PassarEstrutura) this.getApplication()).getJogo2();
    	tres = ((PassarEstrutura) this.getApplication()).getJogo3();
    	quatro = ((PassarEstrutura) this.getApplication()).getJogo4();
    	cinco = ((PassarEstrutura) this.getApplication()).getJogo5();
    	seis = ((PassarEstrutura) this.getApplication()).getJogo6();
    	
	    //atirbutos 
	    bt_next_weak = (Button)findViewById(R.id.bt_final_game_next);
	    // Each label is looked up once here. editView writes into them later in this same
	    // onCreate, before the user can press anything.
	    club_casa=(TextView)findViewById(R.id.final_game_team_casa);
	    club_fora=(TextView)findViewById(R.id.final_game_team_fora);
	    casa_poss=(TextView)findViewById(R.id.final_game_team_casa_poss);
	    fora_poss=(TextView)findViewById(R.id.final_game_team_fora_poss);
	    casa_gc=(TextView)findViewById(R.id.final_game_team_casa_gc);
	    fora_gc=(TextView)findViewById(R.id.final_game_team_fora_gc);
	    casa_result=(TextView)findViewById(R.id.final_game_team_casa_res);
	    fora_result=(TextView)findViewById(R.id.final_game_team_fora_res);
	    casa_pos=(TextView)findViewById(R.id.final_game_team_casa_lug);
	    fora_pos=(TextView)findViewById(R.id.final_game_team_fora_lug);
	   
	    
	    //eventos
	    bt_next_weak.setOnClickListener(this);
    	
		// Only references are stored, so j[k] and the named field point at the same match object.
		// Updates made through the array in actualizarResultados are therefore seen when editView
		// later reads um to seis.
		j[0]=um;
		j[1]=dois;
		j[2]=tres;
		j[3]=quatro;
		j[4]=cinco;
		j[5]=seis;	
		
    	//recuperar a divisão e a jornada
    	div=e.db.getEquipa(e.id_eq_player).getDivisao();
    	// This is the week being played now. It is raised only at the very end of onCreate, after
    	// the results for this week have been recorded and the other divisions simulated.
    	jornada=e.getJornada();
    	
    	//actualizar os resultados dos jogos
    	actualizarResultados();
    	// The sort runs after this division's points have been added and before editView reads
    	// each team's place with getLugar.
    	e.db.OrdenarClassificacao();
    	//apresentar o resultado do utilizador
    	if(um.getCasa().equals(e.db.getEquipa(e.id_eq_player)) || um.getFora().equals(e.db.getEquipa(e.id_eq_player))){
			
    		// Games one to three form a single else-if chain, so at most one of them is shown.
    		// editView receives 0 when the user's team is at home and 1 when it is away; the team
    		// is matched with equals against the team fetched from db.
    		if(um.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
    			editView(um, 0);
    			else
    				editView(um, 1);
    	}else if(dois.getCasa().equals(e.db.getEquipa(e.id_eq_player)) || dois.getFora().equals(e.db.getEquipa(e.id_eq_player))){
    		
    		// Reached only when the user's team is on neither side of game one.
    		if(dois.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
    				editView(dois, 0);
    				else
    					editView(dois, 1);
    	}else if(tres.getCasa().equals(e.db.getEquipa(e.id_eq_player)) || tres.getFora().equals(e.db.getEquipa(e.id_eq_player))){
    		
    		// Reached only when games one and two did not involve the user's team.
    		if(tres.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
    			editView(tres, 0);
    			else
    				editView(tres, 1);
    	}
    	
    	// Games four to six are each tested on their own, even when a game from the chain above
    	// has already filled the screen. Any match found here calls editView again, and the last
    	// call's values are what stay on screen.
    	if(quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player)) || quatro.getFora().equals(e.db.getEquipa(e.id_eq_player))){
    		
    		if(quatro.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
    			editView(quatro, 0);
    			else
    				editView(quatro, 1);
    	}
    	
    	// Independent test like the one for game four; a match here overwrites whatever labels
    	// were written before.
    	if(cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player)) || cinco.getFora().equals(e.db.getEquipa(e.id_eq_player))){
    		
    		if(cinco.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
    			editView(cinco, 0);
    			else
    				editView(cinco, 1);
    	}
    	
    	// Last independent test; if the user's team is in this game, its figures are the ones left
    	// on screen.
    	if(seis.getCasa().equals(e.db.getEquipa(e.id_eq_player)) || seis.getFora().equals(e.db.getEquipa(e.id_eq_player))){
    		
    		if(seis.getCasa().equals(e.db.getEquipa(e.id_eq_player)))
    			editView(seis, 0);
    			else
    				editView(seis, 1);
    	}
    	
    	//simular jogos do PC
    if(div==1){
		// The user's own division was settled by actualizarResultados, so only the other three are
		// simulated. For div 3, for example, divisions 1, 2 and 4 are advanced. A div outside 1 to
		// 4 simulates none.
		try {
			// All three calls share one try block. If an InterruptedException is thrown, the
			// remaining calls are skipped and the exception is only printed, so the flow continues
			// to the sort and the week change.
			e.avancarJornada(2);
			e.avancarJornada(3);
			e.avancarJornada(4);} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		
	 }else if(div==2){
		 try {
			// Division 2 case: the three other divisions are advanced in ascending order, skipping
			// 2.
			e.avancarJornada(1);
			e.avancarJornada(3);
			e.avancarJornada(4);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		
	}else if(div==3){
		 try {
			// Division 3 case: divisions 1, 2 and 4 are advanced, with the same shared try block
			// behaviour.
			e.avancarJornada(1);
			e.avancarJornada(2);
			e.avancarJornada(4);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		
	}else if (div==4){
		 try {
			// Division 4 case: divisions 1 to 3 are advanced.
			e.avancarJornada(1);
			e.avancarJornada(2);
			e.avancarJornada(3);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		
	}
	
	// The second sort runs after the simulated divisions have their new results; the first sort
	// ran before avancarJornada.
	e.db.OrdenarClassificacao();
	
	//progredir para a próxima semana
	e.setJornada(jornada+1);
	// By this point the week counter has already been raised by one, before the user presses Next.
	bt_next_weak.setText("Next");
	
	}

    @Override
	public void onClick(View v) {
		// Only clicks on the Next button do anything; any other view passed in is ignored.
		if(v==bt_next_weak){
			// lesoes is assigned only in actualizarResultados, when a game reports getUser() true.
			// When it holds players the injury screen comes next; otherwise the flow goes straight
			// to ManagersDance.
			if(lesoes.size()>0){
				// The Intent carries no extras. The updated Estrutura and both injury lists travel
				// through the application object instead, and are stored just before
				// startActivity.
				Intent i= new Intent(Show_game_final.this, ShowLesoes.class);
				((PassarEstrutura)this.getApplication()).setSomeVariable(e);
				((PassarEstrutura)this.getApplication()).setLesoes(lesoes,lesoes_n);
				startActivity(i);
				// finish drops this screen, so returning from the next activity does not land on
				// these results again.
				this.finish();
			}else{
			((PassarEstrutura)this.getApplication()).setSomeVariable(e);
			// No injuries: only the Estrutura is handed back before moving on.
			Intent i= new Intent(Show_game_final.this, ManagersDance.class);
			startActivity(i);
			this.finish();}
		}
	}
    
    /**
     * Fills the result labels from one match: background drawables chosen by each team's id, names
     * coloured with each team's getCorSecundaria, possession, getJogadas counts, goals and league
     * places. Home data always goes to the casa labels and away data to the fora labels. onCreate
     * calls it once for each game that involves the user's team.
     */
    public void editView(Jogo_user hoje,int i){

		// Backgrounds are picked by independent if blocks. Ids 1 to 48 each appear in exactly one
		// list, so such an id triggers one setBackgroundResource. Any other id matches no list and
		// the label keeps the background the layout gives it.
		if(hoje.getCasa().getId()==14 || hoje.getCasa().getId()==30){
			club_casa.setBackgroundResource(R.drawable.chourico_darkred);
		}
		if(hoje.getCasa().getId()==3 || hoje.getCasa().getId()==15 || hoje.getCasa().getId()==17|| hoje.getCasa().getId()==29 || hoje.getCasa().getId()==31 ||
				hoje.getCasa().getId()==32|| hoje.getCasa().getId()==36 || hoje.getCasa().getId()==37 || hoje.getCasa().getId()==39 || hoje.getCasa().getId()==40 ||
				hoje.getCasa().getId()==42|| hoje.getCasa().getId()==46 || hoje.getCasa().getId()==48){
			club_casa.setBackgroundResource(R.drawable.chou_branco);
		}
		if(hoje.getCasa().getId()==2 || hoje.getCasa().getId()==7 || hoje.getCasa().getId()==10|| hoje.getCasa().getId()==13 || hoje.getCasa().getId()==12 ||
				hoje.getCasa().getId()==18|| hoje.getCasa().getId()==19 || hoje.getCasa().getId()==25 || hoje.getCasa().getId()==28 || hoje.getCasa().getId()==41){
			club_casa.setBackgroundResource(R.drawable.chou_vermelho);
		}
		if(hoje.getCasa().getId()==8){
			club_casa.setBackgroundResource(R.drawable.chou_amarelo);
		}
		if(hoje.getCasa().getId()==5 || hoje.getCasa().getId()==20 || hoje.getCasa().getId()==24|| hoje.getCasa().getId()==16){
			club_casa.setBackgroundResource(R.drawable.chou_azul_claro);
		}
		if(hoje.getCasa().getId()==6 || hoje.getCasa().getId()==9 || hoje.getCasa().getId()==22|| hoje.getCasa().getId()==26 || hoje.getCasa().getId()==35 ||
				hoje.getCasa().getId()==38|| hoje.getCasa().getId()==47){
			club_casa.setBackgroundResource(R.drawable.chou_azul_porto);
		}
		if(hoje.getCasa().getId()==1 || hoje.getCasa().getId()==11 || hoje.getCasa().getId()==33){
			club_casa.setBackgroundResource(R.drawable.chou_barcelona);
		}
		if(hoje.getCasa().getId()==27){
			club_casa.setBackgroundResource(R.drawable.chou_laranja);
		}
		if(hoje.getCasa().getId()==4 || hoje.getCasa().getId()==23 || hoje.getCasa().getId()==43){
			club_casa.setBackgroundResource(R.drawable.choupreto);
		}
		if(hoje.getCasa().getId()==21 || hoje.getCasa().getId()==44){
			club_casa.setBackgroundResource(R.drawable.chou_roxo);
		}
		if(hoje.getCasa().getId()==34|| hoje.getCasa().getId()==45){
			club_casa.setBackgroundResource(R.drawable.chou_verde);
		}
		
		// The visiting team's label uses the same id lists and drawables as the home label above,
		// checked in the same order.
		if(hoje.getFora().getId()==14 || hoje.getFora().getId()==30){
			club_fora.setBackgroundResource(R.drawable.chourico_darkred);
		}
		if(hoje.getFora().getId()==3 || hoje.getFora().getId()==15 || hoje.getFora().getId()==17|| hoje.getFora().getId()==29 || hoje.getFora().getId()==31 ||
				hoje.getFora().getId()==32|| hoje.getFora().getId()==36 || hoje.getFora().getId()==37 || hoje.getFora().getId()==39 || hoje.getFora().getId()==40 ||
				hoje.getFora().getId()==42|| hoje.getFora().getId()==46 || hoje.getFora().getId()==48){
			club_fora.setBackgroundResource(R.drawable.chou_branco);
		}
		if(hoje.getFora().getId()==2 || hoje.getFora().getId()==7 || hoje.getFora().getId()==10|| hoje.getFora().getId()==13 || hoje.getFora().getId()==12 ||
				hoje.getFora().getId()==18|| hoje.getFora().getId()==19 || hoje.getFora().getId()==25 || hoje.getFora().getId()==28 || hoje.getFora().getId()==41){
			club_fora.setBackgroundResource(R.drawable.chou_vermelho);
		}
		if(hoje.getFora().getId()==8){
			club_fora.setBackgroundResource(R.drawable.chou_amarelo);
		}
		if(hoje.getFora().getId()==5 || hoje.getFora().getId()==20 || hoje.getFora().getId()==24|| hoje.getFora().getId()==16){
			club_fora.setBackgroundResource(R.drawable.chou_azul_claro);
		}
		if(hoje.getFora().getId()==6 || hoje.getFora().getId()==9 || hoje.getFora().getId()==22|| hoje.getFora().getId()==26 || hoje.getFora().getId()==35 ||
				hoje.getFora().getId()==38|| hoje.getFora().getId()==47){
			club_fora.setBackgroundResource(R.drawable.chou_azul_porto);
		}
		if(hoje.getFora().getId()==1 || hoje.getFora().getId()==11 || hoje.getFora().getId()==33){
			club_fora.setBackgroundResource(R.drawable.chou_barcelona);
		}
		if(hoje.getFora().getId()==27){
			club_fora.setBackgroundResource(R.drawable.chou_laranja);
		}
		if(hoje.getFora().getId()==4 || hoje.getFora().getId()==23 || hoje.getFora().getId()==43){
			club_fora.setBackgroundResource(R.drawable.choupreto);
		}
		if(hoje.getFora().getId()==21 || hoje.getFora().getId()==44){
			club_fora.setBackgroundResource(R.drawable.chou_roxo);
		}
		if(hoje.getFora().getId()==34|| hoje.getFora().getId()==45){
			club_fora.setBackgroundResource(R.drawable.chou_verde);
		}

				club_casa.setText(hoje.getCasa().getNome()); 
				// Names and text colours are set after the backgrounds. getCorSecundaria must
				// return a string Color.parseColor accepts, such as #RRGGBB, or parseColor throws
				// IllegalArgumentException.
				club_casa.setTextColor(Color.parseColor(hoje.getCasa().getCorSecundaria()));
				club_fora.setText(hoje.getFora().getNome());
				club_fora.setTextColor(Color.parseColor(hoje.getFora().getCorSecundaria()));
				
				//posse de bola em percentagem dos 90 minutos
				int poss_casa=(int)((hoje.getPoss_casa()/90.0)*100);
				// Possession is stored in minutes out of 90 and turned into a truncated
				// percentage. For example, 54 minutes gives 54/90*100 = 60, so 60% and 40%. 50
				// minutes gives 55.55, cut to 55, and the away side gets the remainder 45, so the
				// two labels sum to 100.
				int poss_fora=100-poss_casa;
				
				casa_poss.setText(Integer.toString(poss_casa)+"%");
				fora_poss.setText(Integer.toString(poss_fora)+"%");
				// The getJogadas counts go into the labels named gc, written as plain integers.
				casa_gc.setText(Integer.toString(hoje.getJogadas_casa()));
				fora_gc.setText(Integer.toString(hoje.getJogadas_fora()));
				// Goals are read from the match object after actualizacoesFinais has run on it in
				// actualizarResultados.
				casa_result.setText(Integer.toString(hoje.getGolos_casa()));
				fora_result.setText(Integer.toString(hoje.getGolos_fora()));
				// 1, 2 and 3 take "st", "nd" and "rd"; every other place "th".
				int lc = hoje.getCasa().getLugar(), lf = hoje.getFora().getLugar();
				casa_pos.setText(Integer.toString(lc)+(lc==1 ? "st" : lc==2 ? "nd" : lc==3 ? "rd" : "th"));
				fora_pos.setText(Integer.toString(lf)+(lf==1 ? "st" : lf==2 ? "nd" : lf==3 ? "rd" : "th"));

	}
    
	/**
	 * Finalises all six matches and picks up the injury lists of the user's match. It then writes
	 * this week's outcomes into the stored results and the division tables: points, wins, draws
	 * and losses, manager figures, average attendance, and weekly and yearly money. It must run
	 * after jornada and div are set, since results are selected by them, and before
	 * OrdenarClassificacao, so the sort sees the new points.
	 */
	public void actualizarResultados(){
		
		//actualizar resultados
		j[0].actualizacoesFinais();
		// All six matches are finalised, not just the user's, because the goals and attendance of
		// any of them may be read in the results loop further down.
		j[1].actualizacoesFinais();
		j[2].actualizacoesFinais();
		j[3].actualizacoesFinais();
		j[4].actualizacoesFinais();
		j[5].actualizacoesFinais();
		
		// Each game is tested in turn without a break. If more than one reports getUser() true,
		// the last one's lists are kept; if none does, lesoes stays null, the default for an unset
		// field.
		if(j[0].getUser()){
			lesoes=j[0].getLesoes();
			lesoes_n=j[0].getLesoes_num();
		}
		if(j[1].getUser()){
			lesoes=j[1].getLesoes();
			lesoes_n=j[1].getLesoes_num();
		}
		if(j[2].getUser()){
			lesoes=j[2].getLesoes();
			lesoes_n=j[2].getLesoes_num();
		}
		if(j[3].getUser()){
			lesoes=j[3].getLesoes();
			lesoes_n=j[3].getLesoes_num();
		}
		if(j[4].getUser()){
			lesoes=j[4].getLesoes();
			lesoes_n=j[4].getLesoes_num();
		}
		if(j[5].getUser()){
			lesoes=j[5].getLesoes();
			lesoes_n=j[5].getLesoes_num();
		}
		
		//actualizar os resultados depois de disputados os jogos
		for(int i=0;i<e.getResultados().size();i++){
			if(e.getResultados().get(i).getSemana()==jornada && e.getResultados().get(i).getDivisao()==div){
				// The match for a result is found by the home team id alone; the visitor id is
				// used later only to find the away team in the table. A result whose home team is
				// in none of the six matches is skipped and keeps its previous realizado flag.
				for(int y=0;y<6;y++){
					if(j[y].getCasa().getId()==e.getResultados().get(i).getEquipa_casa_id()){
						// The played match is copied into the stored result: it is marked as
						// played and gets the goals and attendance of j[y].
						e.getResultados().get(i).setRealizado(true);
						//registra os golos da casa e fora
						e.getResultados().get(i).setGolos_casa(j[y].getGolos_casa());
						// The table updates below compare goals from j[y] directly, not from the
						// stored result just written.
						e.getResultados().get(i).setGolos_fora(j[y].getGolos_fora());
						
						//ASSISTÊNCIA
						e.getResultados().get(i).setAssistencia(j[y].getAssistencia());
						
						//actualiza classificação prov de divisão 4
						if(j[y].getCasa().getDivisao()==4){
							
							// Division 4 block, chosen by the home team's own division. The
							// outcome is decided by comparing goals. The list is then scanned for
							// the home id and, failing that, the visitor id; every other team is
							// left alone, and a team absent from the list gets no update.
							if(j[y].getGolos_casa()>j[y].getGolos_fora()){
								//Vitóoria Equipa
								for(int l=0;l<e.db.getDivisao_4().size();l++){
									if(e.db.getDivisao_4().get(l).getId() == e.getResultados().get(i).getEquipa_casa_id()){
										// In every outcome a winning side gets a win, points and a
										// rise in its manager's win counter together.
										e.db.getDivisao_4().get(l).addVitoria();
										e.db.getDivisao_4().get(l).addPontos(3);
										// A home winner's manager figure rises by 1, against 3 for
										// an away winner.
										e.db.getDivisao_4().get(l).getManager().addM_manobra(1);
										e.db.getDivisao_4().get(l).getManager().addN_vitorias();
										// calculate_merchadising is called once, and the same
										// value feeds the weekly figure, the yearly total and the
										// cash change, so the three agree.
										int merc=e.db.getDivisao_4().get(l).calculate_merchadising();
										e.db.getDivisao_4().get(l).setMerchadising_weak(merc);
										e.db.getDivisao_4().get(l).setMerchadising_year(e.db.getDivisao_4().get(l).getMerchadising_year()+merc);
										// The weekly takings must be set before the yearly total,
										// because the yearly line adds getBilheteira_weak, the
										// value just written. Takings are this match's attendance
										// times its ticket price, both from j[y].
										e.db.getDivisao_4().get(l).setBilheteira_weak(j[y].getAssistencia()*j[y].getBilhete());
										e.db.getDivisao_4().get(l).setBilheteira_year(e.db.getDivisao_4().get(l).getBilheteira_year()+e.db.getDivisao_4().get(l).getBilheteira_weak()); //ganhos
										// TV money is booked only to the home side; the away
										// branches set their weekly TV figure to 0 and leave the
										// yearly total unchanged.
										e.db.getDivisao_4().get(l).setDireitos_tv_weak(e.db.getDivisao_4().get(l).getDireitos_tv());
										e.db.getDivisao_4().get(l).setDireitos_tv_year(e.db.getDivisao_4().get(l).getDireitos_tv_year()+e.db.getDivisao_4().get(l).getDireitos_tv()); //ganhos
										// Stadium upkeep is charged every match to both sides,
										// home or away, and also added to the yearly upkeep total.
										e.db.getDivisao_4().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_4().get(l).getEstadio().getManutencao());
										e.db.getDivisao_4().get(l).getEstadio().setManutencao_year(e.db.getDivisao_4().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_4().get(l).getEstadio().getManutencao());
										// Wages work the same way: the weekly figure is replaced
										// by getSalarios and the yearly total grows by the same
										// amount.
										e.db.getDivisao_4().get(l).setSalarios_weak(e.db.getDivisao_4().get(l).getSalarios());
										e.db.getDivisao_4().get(l).setSalarios_year(e.db.getDivisao_4().get(l).getSalarios_year()+e.db.getDivisao_4().get(l).getSalarios());
										// Host cash change is wages out, gate in, merchandising
										// and TV in, upkeep out. For example, wages 1000, 500 fans
										// at 10, merchandising 200, TV 300 and upkeep 100 give
										// -1000+5000+200+300-100 = +4400.
										e.db.getDivisao_4().get(l).addEurosCaixa(-e.db.getDivisao_4().get(l).getSalarios()+j[y].getAssistencia()*j[y].getBilhete()+ merc + e.db.getDivisao_4().get(l).getDireitos_tv() - e.db.getDivisao_4().get(l).getEstadio().getManutencao());
										
									}else{
										// Losing visitor: a defeat, no points and no manager
										// change. It earns merchandising only and pays wages and
										// upkeep; for example, wages 1000, merchandising 200 and
										// upkeep 100 give -1000+200-100 = -900.
										if(e.db.getDivisao_4().get(l).getId() == e.getResultados().get(i).getEquipa_visitante_id()){
											e.db.getDivisao_4().get(l).addDerrota();
											int merc=e.db.getDivisao_4().get(l).calculate_merchadising();
											e.db.getDivisao_4().get(l).setMerchadising_weak(merc);
											e.db.getDivisao_4().get(l).setMerchadising_year(e.db.getDivisao_4().get(l).getMerchadising_year()+merc);
											// The away side's yearly TV and ticket totals are not
											// touched, so the zeroed weekly values add nothing to
											// them.
											e.db.getDivisao_4().get(l).setDireitos_tv_weak(0);
											e.db.getDivisao_4().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_4().get(l).getEstadio().getManutencao());
											e.db.getDivisao_4().get(l).getEstadio().setManutencao_year(e.db.getDivisao_4().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_4().get(l).getEstadio().getManutencao());
											e.db.getDivisao_4().get(l).setSalarios_weak(e.db.getDivisao_4().get(l).getSalarios());
											e.db.getDivisao_4().get(l).setSalarios_year(e.db.getDivisao_4().get(l).getSalarios_year()+e.db.getDivisao_4().get(l).getSalarios());
											e.db.getDivisao_4().get(l).setBilheteira_weak(0);
											e.db.getDivisao_4().get(l).addEurosCaixa(-e.db.getDivisao_4().get(l).getSalarios()+merc - e.db.getDivisao_4().get(l).getEstadio().getManutencao());
										}
									}
								}
								
							}else{
								// Away win: the home side still collects gate, TV and
								// merchandising money as host. It also takes a defeat, a fall of 3
								// in its manager figure and a 5% cut in its stadium's average
								// attendance.
								if(j[y].getGolos_casa()<j[y].getGolos_fora()){
									//Vitória do visitante
									for(int l=0;l<e.db.getDivisao_4().size();l++){
										if(e.db.getDivisao_4().get(l).getId() == e.getResultados().get(i).getEquipa_casa_id()){
											int merc=e.db.getDivisao_4().get(l).calculate_merchadising();
											e.db.getDivisao_4().get(l).setMerchadising_weak(merc);
											e.db.getDivisao_4().get(l).setMerchadising_year(e.db.getDivisao_4().get(l).getMerchadising_year()+merc);
											// Even in defeat the host books this match's gate
											// receipts, attendance times ticket price from j[y].
											e.db.getDivisao_4().get(l).setBilheteira_weak(j[y].getAssistencia()*j[y].getBilhete());
											e.db.getDivisao_4().get(l).setBilheteira_year(e.db.getDivisao_4().get(l).getBilheteira_year()+e.db.getDivisao_4().get(l).getBilheteira_weak()); //ganhos
											e.db.getDivisao_4().get(l).setDireitos_tv_weak(e.db.getDivisao_4().get(l).getDireitos_tv());
											e.db.getDivisao_4().get(l).setDireitos_tv_year(e.db.getDivisao_4().get(l).getDireitos_tv_year()+e.db.getDivisao_4().get(l).getDireitos_tv()); //ganhos
											e.db.getDivisao_4().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_4().get(l).getEstadio().getManutencao());
											e.db.getDivisao_4().get(l).getEstadio().setManutencao_year(e.db.getDivisao_4().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_4().get(l).getEstadio().getManutencao());
											e.db.getDivisao_4().get(l).setSalarios_weak(e.db.getDivisao_4().get(l).getSalarios());
											e.db.getDivisao_4().get(l).setSalarios_year(e.db.getDivisao_4().get(l).getSalarios_year()+e.db.getDivisao_4().get(l).getSalarios());
											//diminui a assistência média
											e.db.getDivisao_4().get(l).getEstadio().setMediaAssistencia((int) (e.db.getDivisao_4().get(l).getEstadio().getMediaAssistencia()*0.95));
											e.db.getDivisao_4().get(l).addDerrota();
											e.db.getDivisao_4().get(l).getManager().addM_manobra(-3);
											// The cash change uses the same host formula as a home
											// win; only points, manager figure and average
											// attendance differ.
											e.db.getDivisao_4().get(l).addEurosCaixa(-e.db.getDivisao_4().get(l).getSalarios()+j[y].getAssistencia()*j[y].getBilhete()+ merc + e.db.getDivisao_4().get(l).getDireitos_tv() - e.db.getDivisao_4().get(l).getEstadio().getManutencao());
											
										}else{
											if(e.db.getDivisao_4().get(l).getId() == e.getResultados().get(i).getEquipa_visitante_id()){
												// Winning visitor: 3 points, a win, and a manager
												// figure up by 3, the same step the losing host
												// loses.
												e.db.getDivisao_4().get(l).getManager().addM_manobra(3);
												e.db.getDivisao_4().get(l).getManager().addN_vitorias();//vitoria manager
												e.db.getDivisao_4().get(l).addVitoria(); //vitoria
												e.db.getDivisao_4().get(l).addPontos(3);
												//aumenta a assistência média
												e.db.getDivisao_4().get(l).getEstadio().setMediaAssistencia((int) (e.db.getDivisao_4().get(l).getEstadio().getMediaAssistencia()*1.05));
												int merc=e.db.getDivisao_4().get(l).calculate_merchadising();
												e.db.getDivisao_4().get(l).setMerchadising_weak(merc);
												e.db.getDivisao_4().get(l).setMerchadising_year(e.db.getDivisao_4().get(l).getMerchadising_year()+merc);
												// The away side gets no TV or gate money in this
												// week's figures even when it wins.
												e.db.getDivisao_4().get(l).setDireitos_tv_weak(0);
												e.db.getDivisao_4().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_4().get(l).getEstadio().getManutencao());
												e.db.getDivisao_4().get(l).getEstadio().setManutencao_year(e.db.getDivisao_4().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_4().get(l).getEstadio().getManutencao());
												e.db.getDivisao_4().get(l).setSalarios_weak(e.db.getDivisao_4().get(l).getSalarios());
												e.db.getDivisao_4().get(l).setSalarios_year(e.db.getDivisao_4().get(l).getSalarios_year()+e.db.getDivisao_4().get(l).getSalarios());
												e.db.getDivisao_4().get(l).setBilheteira_weak(0);
												// Away cash formula again: merchandising less wages
												// and upkeep, whatever the result.
												e.db.getDivisao_4().get(l).addEurosCaixa(-e.db.getDivisao_4().get(l).getSalarios()+merc - e.db.getDivisao_4().get(l).getEstadio().getManutencao());
											}
										}
									}
									
								}else{
									// Draw: one point each. Only the home manager's figure
									// changes, by -1. Money follows the same split as the other
									// outcomes, with host takings going only to the home side.
									if(j[y].getGolos_casa()==j[y].getGolos_fora()){
										//Empate
										for(int l=0;l<e.db.getDivisao_4().size();l++){
											if(e.db.getDivisao_4().get(l).getId() == e.getResultados().get(i).getEquipa_casa_id()){
												e.db.getDivisao_4().get(l).getManager().addM_manobra(-1);
												// addEmpate and one point for the host; the visitor
												// gets the same pair below, so a draw adds 2 points
												// to the table in total.
												e.db.getDivisao_4().get(l).addEmpate();
												e.db.getDivisao_4().get(l).addPontos(1);
												int merc=e.db.getDivisao_4().get(l).calculate_merchadising();
												e.db.getDivisao_4().get(l).setMerchadising_weak(merc);
												e.db.getDivisao_4().get(l).setMerchadising_year(e.db.getDivisao_4().get(l).getMerchadising_year()+merc);
												e.db.getDivisao_4().get(l).setBilheteira_weak(j[y].getAssistencia()*j[y].getBilhete());
												e.db.getDivisao_4().get(l).setBilheteira_year(e.db.getDivisao_4().get(l).getBilheteira_year()+e.db.getDivisao_4().get(l).getBilheteira_weak()); //ganhos
												e.db.getDivisao_4().get(l).setDireitos_tv_weak(e.db.getDivisao_4().get(l).getDireitos_tv());
												e.db.getDivisao_4().get(l).setDireitos_tv_year(e.db.getDivisao_4().get(l).getDireitos_tv_year()+e.db.getDivisao_4().get(l).getDireitos_tv()); //ganhos
												e.db.getDivisao_4().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_4().get(l).getEstadio().getManutencao());
												e.db.getDivisao_4().get(l).getEstadio().setManutencao_year(e.db.getDivisao_4().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_4().get(l).getEstadio().getManutencao());
												e.db.getDivisao_4().get(l).setSalarios_weak(e.db.getDivisao_4().get(l).getSalarios());
												e.db.getDivisao_4().get(l).setSalarios_year(e.db.getDivisao_4().get(l).getSalarios_year()+e.db.getDivisao_4().get(l).getSalarios());
												e.db.getDivisao_4().get(l).addEurosCaixa(-e.db.getDivisao_4().get(l).getSalarios()+j[y].getAssistencia()*j[y].getBilhete()+ merc + e.db.getDivisao_4().get(l).getDireitos_tv() - e.db.getDivisao_4().get(l).getEstadio().getManutencao());
												
											}else{
												// The drawing visitor is matched in the else branch,
												// so a team is updated either as host or as visitor
												// for one result, never both.
												if(e.db.getDivisao_4().get(l).getId() == e.getResultados().get(i).getEquipa_visitante_id()){
													e.db.getDivisao_4().get(l).addEmpate();
													e.db.getDivisao_4().get(l).addPontos(1);
													int merc=e.db.getDivisao_4().get(l).calculate_merchadising();
													e.db.getDivisao_4().get(l).setMerchadising_weak(merc);
													e.db.getDivisao_4().get(l).setMerchadising_year(e.db.getDivisao_4().get(l).getMerchadising_year()+merc);
													e.db.getDivisao_4().get(l).setDireitos_tv_weak(0);
													e.db.getDivisao_4().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_4().get(l).getEstadio().getManutencao());
													e.db.getDivisao_4().get(l).getEstadio().setManutencao_year(e.db.getDivisao_4().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_4().get(l).getEstadio().getManutencao());
													e.db.getDivisao_4().get(l).setSalarios_weak(e.db.getDivisao_4().get(l).getSalarios());
													e.db.getDivisao_4().get(l).setSalarios_year(e.db.getDivisao_4().get(l).getSalarios_year()+e.db.getDivisao_4().get(l).getSalarios());
													e.db.getDivisao_4().get(l).setBilheteira_weak(0);
													e.db.getDivisao_4().get(l).addEurosCaixa(-e.db.getDivisao_4().get(l).getSalarios()+merc - e.db.getDivisao_4().get(l).getEstadio().getManutencao());
												}
											}
										}
									}
								}
							}
						}
						
						//actualiza classificação provisória divisão 3
						if(j[y].getCasa().getDivisao()==3){
							
							// Division 3 block: the same three-outcome update as for division 4,
							// applied to getDivisao_3 and entered when the home team's division is
							// 3.
							if(j[y].getGolos_casa()>j[y].getGolos_fora()){
								//Vitóoria Equipa
								for(int l=0;l<e.db.getDivisao_3().size();l++){
									// Host of a home win in division 3: win, 3 points, manager
									// figure +1, and the full host money formula.
									if(e.db.getDivisao_3().get(l).getId() == e.getResultados().get(i).getEquipa_casa_id()){
										e.db.getDivisao_3().get(l).addVitoria();
										e.db.getDivisao_3().get(l).addPontos(3);
										e.db.getDivisao_3().get(l).getManager().addM_manobra(1);
										e.db.getDivisao_3().get(l).getManager().addN_vitorias();
										int merc=e.db.getDivisao_3().get(l).calculate_merchadising();
										e.db.getDivisao_3().get(l).setMerchadising_weak(merc);
										e.db.getDivisao_3().get(l).setMerchadising_year(e.db.getDivisao_3().get(l).getMerchadising_year()+merc);
										e.db.getDivisao_3().get(l).setBilheteira_weak(j[y].getAssistencia()*j[y].getBilhete());
										e.db.getDivisao_3().get(l).setBilheteira_year(e.db.getDivisao_3().get(l).getBilheteira_year()+e.db.getDivisao_3().get(l).getBilheteira_weak()); //ganhos
										e.db.getDivisao_3().get(l).setDireitos_tv_weak(e.db.getDivisao_3().get(l).getDireitos_tv());
										e.db.getDivisao_3().get(l).setDireitos_tv_year(e.db.getDivisao_3().get(l).getDireitos_tv_year()+e.db.getDivisao_3().get(l).getDireitos_tv()); //ganhos
										e.db.getDivisao_3().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_3().get(l).getEstadio().getManutencao());
										e.db.getDivisao_3().get(l).getEstadio().setManutencao_year(e.db.getDivisao_3().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_3().get(l).getEstadio().getManutencao());
										e.db.getDivisao_3().get(l).setSalarios_weak(e.db.getDivisao_3().get(l).getSalarios());
										e.db.getDivisao_3().get(l).setSalarios_year(e.db.getDivisao_3().get(l).getSalarios_year()+e.db.getDivisao_3().get(l).getSalarios());
										e.db.getDivisao_3().get(l).addEurosCaixa(-e.db.getDivisao_3().get(l).getSalarios()+j[y].getAssistencia()*j[y].getBilhete()+ merc + e.db.getDivisao_3().get(l).getDireitos_tv() - e.db.getDivisao_3().get(l).getEstadio().getManutencao());
										
									}else{
										// Beaten visitor in division 3: defeat, merchandising
										// only, weekly gate and TV set to 0, wages and upkeep
										// charged.
										if(e.db.getDivisao_3().get(l).getId() == e.getResultados().get(i).getEquipa_visitante_id()){
											e.db.getDivisao_3().get(l).addDerrota();
											int merc=e.db.getDivisao_3().get(l).calculate_merchadising();
											e.db.getDivisao_3().get(l).setMerchadising_weak(merc);
											e.db.getDivisao_3().get(l).setMerchadising_year(e.db.getDivisao_3().get(l).getMerchadising_year()+merc);
											e.db.getDivisao_3().get(l).setDireitos_tv_weak(0);
											e.db.getDivisao_3().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_3().get(l).getEstadio().getManutencao());
											e.db.getDivisao_3().get(l).getEstadio().setManutencao_year(e.db.getDivisao_3().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_3().get(l).getEstadio().getManutencao());
											e.db.getDivisao_3().get(l).setSalarios_weak(e.db.getDivisao_3().get(l).getSalarios());
											e.db.getDivisao_3().get(l).setSalarios_year(e.db.getDivisao_3().get(l).getSalarios_year()+e.db.getDivisao_3().get(l).getSalarios());
											e.db.getDivisao_3().get(l).setBilheteira_weak(0);
											e.db.getDivisao_3().get(l).addEurosCaixa(-e.db.getDivisao_3().get(l).getSalarios()+merc - e.db.getDivisao_3().get(l).getEstadio().getManutencao());
										}
									}
								}
								
								}else{
								// Away win in division 3: the host keeps its takings but loses 5%
								// of its average attendance and 3 from its manager figure.
								if(j[y].getGolos_casa()<j[y].getGolos_fora()){
									//Vitória do visitante
									for(int l=0;l<e.db.getDivisao_3().size();l++){
										if(e.db.getDivisao_3().get(l).getId() == e.getResultados().get(i).getEquipa_casa_id()){
											int merc=e.db.getDivisao_3().get(l).calculate_merchadising();
											e.db.getDivisao_3().get(l).setMerchadising_weak(merc);
											e.db.getDivisao_3().get(l).setMerchadising_year(e.db.getDivisao_3().get(l).getMerchadising_year()+merc);
											e.db.getDivisao_3().get(l).setBilheteira_weak(j[y].getAssistencia()*j[y].getBilhete());
											e.db.getDivisao_3().get(l).setBilheteira_year(e.db.getDivisao_3().get(l).getBilheteira_year()+e.db.getDivisao_3().get(l).getBilheteira_weak()); //ganhos
											e.db.getDivisao_3().get(l).setDireitos_tv_weak(e.db.getDivisao_3().get(l).getDireitos_tv());
											e.db.getDivisao_3().get(l).setDireitos_tv_year(e.db.getDivisao_3().get(l).getDireitos_tv_year()+e.db.getDivisao_3().get(l).getDireitos_tv()); //ganhos
											e.db.getDivisao_3().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_3().get(l).getEstadio().getManutencao());
											e.db.getDivisao_3().get(l).getEstadio().setManutencao_year(e.db.getDivisao_3().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_3().get(l).getEstadio().getManutencao());
											e.db.getDivisao_3().get(l).setSalarios_weak(e.db.getDivisao_3().get(l).getSalarios());
											e.db.getDivisao_3().get(l).setSalarios_year(e.db.getDivisao_3().get(l).getSalarios_year()+e.db.getDivisao_3().get(l).getSalarios());
											//diminui a assistência média
											e.db.getDivisao_3().get(l).getEstadio().setMediaAssistencia((int) (e.db.getDivisao_3().get(l).getEstadio().getMediaAssistencia()*0.95));
											e.db.getDivisao_3().get(l).addDerrota();
											e.db.getDivisao_3().get(l).getManager().addM_manobra(-3);
											e.db.getDivisao_3().get(l).addEurosCaixa(-e.db.getDivisao_3().get(l).getSalarios()+j[y].getAssistencia()*j[y].getBilhete()+ merc + e.db.getDivisao_3().get(l).getDireitos_tv() - e.db.getDivisao_3().get(l).getEstadio().getManutencao());
											
										}else{
											if(e.db.getDivisao_3().get(l).getId() == e.getResultados().get(i).getEquipa_visitante_id()){
												// Winning visitor in division 3: 3 points, a win,
												// manager figure +3, and its own average attendance
												// multiplied by 1.05 before merchandising is
												// calculated.
												e.db.getDivisao_3().get(l).getManager().addM_manobra(3);
												e.db.getDivisao_3().get(l).getManager().addN_vitorias();//vitoria manager
												e.db.getDivisao_3().get(l).addVitoria(); //vitoria
												e.db.getDivisao_3().get(l).addPontos(3);
												//aumenta a assistência média
												e.db.getDivisao_3().get(l).getEstadio().setMediaAssistencia((int) (e.db.getDivisao_3().get(l).getEstadio().getMediaAssistencia()*1.05));
												int merc=e.db.getDivisao_3().get(l).calculate_merchadising();
												e.db.getDivisao_3().get(l).setMerchadising_weak(merc);
												e.db.getDivisao_3().get(l).setMerchadising_year(e.db.getDivisao_3().get(l).getMerchadising_year()+merc);
												e.db.getDivisao_3().get(l).setDireitos_tv_weak(0);
												e.db.getDivisao_3().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_3().get(l).getEstadio().getManutencao());
												e.db.getDivisao_3().get(l).getEstadio().setManutencao_year(e.db.getDivisao_3().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_3().get(l).getEstadio().getManutencao());
												e.db.getDivisao_3().get(l).setSalarios_weak(e.db.getDivisao_3().get(l).getSalarios());
												e.db.getDivisao_3().get(l).setSalarios_year(e.db.getDivisao_3().get(l).getSalarios_year()+e.db.getDivisao_3().get(l).getSalarios());
												e.db.getDivisao_3().get(l).setBilheteira_weak(0);
												e.db.getDivisao_3().get(l).addEurosCaixa(-e.db.getDivisao_3().get(l).getSalarios()+merc - e.db.getDivisao_3().get(l).getEstadio().getManutencao());
											}
										}
									}
								
								}else{
									// Draw in division 3: one point each, host manager figure -1,
									// with money split as in the other outcomes.
									if(j[y].getGolos_casa()==j[y].getGolos_fora()){
										//Empate
										for(int l=0;l<e.db.getDivisao_3().size();l++){
											// Home side of a division 3 draw: the host cash
											// formula still applies, so a drawn home match earns
											// the gate.
											if(e.db.getDivisao_3().get(l).getId() == e.getResultados().get(i).getEquipa_casa_id()){
												e.db.getDivisao_3().get(l).getManager().addM_manobra(-1);
												e.db.getDivisao_3().get(l).addEmpate();
												e.db.getDivisao_3().get(l).addPontos(1);
												int merc=e.db.getDivisao_3().get(l).calculate_merchadising();
												e.db.getDivisao_3().get(l).setMerchadising_weak(merc);
												e.db.getDivisao_3().get(l).setMerchadising_year(e.db.getDivisao_3().get(l).getMerchadising_year()+merc);
												e.db.getDivisao_3().get(l).setBilheteira_weak(j[y].getAssistencia()*j[y].getBilhete());
												e.db.getDivisao_3().get(l).setBilheteira_year(e.db.getDivisao_3().get(l).getBilheteira_year()+e.db.getDivisao_3().get(l).getBilheteira_weak()); //ganhos
												e.db.getDivisao_3().get(l).setDireitos_tv_weak(e.db.getDivisao_3().get(l).getDireitos_tv());
												e.db.getDivisao_3().get(l).setDireitos_tv_year(e.db.getDivisao_3().get(l).getDireitos_tv_year()+e.db.getDivisao_3().get(l).getDireitos_tv()); //ganhos
												e.db.getDivisao_3().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_3().get(l).getEstadio().getManutencao());
												e.db.getDivisao_3().get(l).getEstadio().setManutencao_year(e.db.getDivisao_3().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_3().get(l).getEstadio().getManutencao());
												e.db.getDivisao_3().get(l).setSalarios_weak(e.db.getDivisao_3().get(l).getSalarios());
												e.db.getDivisao_3().get(l).setSalarios_year(e.db.getDivisao_3().get(l).getSalarios_year()+e.db.getDivisao_3().get(l).getSalarios());
												e.db.getDivisao_3().get(l).addEurosCaixa(-e.db.getDivisao_3().get(l).getSalarios()+j[y].getAssistencia()*j[y].getBilhete()+ merc + e.db.getDivisao_3().get(l).getDireitos_tv() - e.db.getDivisao_3().get(l).getEstadio().getManutencao());
												
											}else{
												// Away side of a division 3 draw: weekly gate and TV
												// are zeroed and only merchandising offsets wages
												// and upkeep.
												if(e.db.getDivisao_3().get(l).getId() == e.getResultados().get(i).getEquipa_visitante_id()){
													e.db.getDivisao_3().get(l).addEmpate();
													e.db.getDivisao_3().get(l).addPontos(1);
													int merc=e.db.getDivisao_3().get(l).calculate_merchadising();
													e.db.getDivisao_3().get(l).setMerchadising_weak(merc);
													e.db.getDivisao_3().get(l).setMerchadising_year(e.db.getDivisao_3().get(l).getMerchadising_year()+merc);
													e.db.getDivisao_3().get(l).setDireitos_tv_weak(0);
													e.db.getDivisao_3().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_3().get(l).getEstadio().getManutencao());
													e.db.getDivisao_3().get(l).getEstadio().setManutencao_year(e.db.getDivisao_3().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_3().get(l).getEstadio().getManutencao());
													e.db.getDivisao_3().get(l).setSalarios_weak(e.db.getDivisao_3().get(l).getSalarios());
													e.db.getDivisao_3().get(l).setSalarios_year(e.db.getDivisao_3().get(l).getSalarios_year()+e.db.getDivisao_3().get(l).getSalarios());
													e.db.getDivisao_3().get(l).setBilheteira_weak(0);
													e.db.getDivisao_3().get(l).addEurosCaixa(-e.db.getDivisao_3().get(l).getSalarios()+merc - e.db.getDivisao_3().get(l).getEstadio().getManutencao());
												}
											}
										}
									}
								}
							}
						}
						
						//actualiza classificação provisória divisão 2
						if(j[y].getCasa().getDivisao()==2){
							
							// Division 2 block: the same structure again, entered when the home
							// team's division is 2 and working on getDivisao_2.
							if(j[y].getGolos_casa()>j[y].getGolos_fora()){
								//Vitóoria Equipa
								for(int l=0;l<e.db.getDivisao_2().size();l++){
									if(e.db.getDivisao_2().get(l).getId() == e.getResultados().get(i).getEquipa_casa_id()){
										e.db.getDivisao_2().get(l).addVitoria();
										e.db.getDivisao_2().get(l).addPontos(3);
										e.db.getDivisao_2().get(l).getManager().addM_manobra(1);
										e.db.getDivisao_2().get(l).getManager().addN_vitorias();
										int merc=e.db.getDivisao_2().get(l).calculate_merchadising();
										e.db.getDivisao_2().get(l).setMerchadising_weak(merc);
										e.db.getDivisao_2().get(l).setMerchadising_year(e.db.getDivisao_2().get(l).getMerchadising_year()+merc);
										e.db.getDivisao_2().get(l).setBilheteira_weak(j[y].getAssistencia()*j[y].getBilhete());
										e.db.getDivisao_2().get(l).setBilheteira_year(e.db.getDivisao_2().get(l).getBilheteira_year()+e.db.getDivisao_2().get(l).getBilheteira_weak()); //ganhos
										e.db.getDivisao_2().get(l).setDireitos_tv_weak(e.db.getDivisao_2().get(l).getDireitos_tv());
										e.db.getDivisao_2().get(l).setDireitos_tv_year(e.db.getDivisao_2().get(l).getDireitos_tv_year()+e.db.getDivisao_2().get(l).getDireitos_tv()); //ganhos
										e.db.getDivisao_2().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_2().get(l).getEstadio().getManutencao());
										e.db.getDivisao_2().get(l).getEstadio().setManutencao_year(e.db.getDivisao_2().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_2().get(l).getEstadio().getManutencao());
										e.db.getDivisao_2().get(l).setSalarios_weak(e.db.getDivisao_2().get(l).getSalarios());
										e.db.getDivisao_2().get(l).setSalarios_year(e.db.getDivisao_2().get(l).getSalarios_year()+e.db.getDivisao_2().get(l).getSalarios());
										e.db.getDivisao_2().get(l).addEurosCaixa(-e.db.getDivisao_2().get(l).getSalarios()+j[y].getAssistencia()*j[y].getBilhete()+ merc + e.db.getDivisao_2().get(l).getDireitos_tv() - e.db.getDivisao_2().get(l).getEstadio().getManutencao());
										
									}else{
										// Beaten visitor in division 2: the cash change is
										// merchandising minus wages and upkeep; with 200, 1000 and
										// 100 that is -900.
										if(e.db.getDivisao_2().get(l).getId() == e.getResultados().get(i).getEquipa_visitante_id()){
											e.db.getDivisao_2().get(l).addDerrota();
											int merc=e.db.getDivisao_2().get(l).calculate_merchadising();
											e.db.getDivisao_2().get(l).setMerchadising_weak(merc);
											e.db.getDivisao_2().get(l).setMerchadising_year(e.db.getDivisao_2().get(l).getMerchadising_year()+merc);
											e.db.getDivisao_2().get(l).setDireitos_tv_weak(0);
											e.db.getDivisao_2().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_2().get(l).getEstadio().getManutencao());
											e.db.getDivisao_2().get(l).getEstadio().setManutencao_year(e.db.getDivisao_2().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_2().get(l).getEstadio().getManutencao());
											e.db.getDivisao_2().get(l).setSalarios_weak(e.db.getDivisao_2().get(l).getSalarios());
											e.db.getDivisao_2().get(l).setSalarios_year(e.db.getDivisao_2().get(l).getSalarios_year()+e.db.getDivisao_2().get(l).getSalarios());
											e.db.getDivisao_2().get(l).setBilheteira_weak(0);
											e.db.getDivisao_2().get(l).addEurosCaixa(-e.db.getDivisao_2().get(l).getSalarios()+merc - e.db.getDivisao_2().get(l).getEstadio().getManutencao());
										}
									}
								}
								
								}else{
								// Away win in division 2: the host books a defeat and the visitor
								// the win, with the same attendance changes of 0.95 and 1.05.
								if(j[y].getGolos_casa()<j[y].getGolos_fora()){
									//Vitória do visitante
									for(int l=0;l<e.db.getDivisao_2().size();l++){
										if(e.db.getDivisao_2().get(l).getId() == e.getResultados().get(i).getEquipa_casa_id()){
											int merc=e.db.getDivisao_2().get(l).calculate_merchadising();
											e.db.getDivisao_2().get(l).setMerchadising_weak(merc);
											e.db.getDivisao_2().get(l).setMerchadising_year(e.db.getDivisao_2().get(l).getMerchadising_year()+merc);
											e.db.getDivisao_2().get(l).setBilheteira_weak(j[y].getAssistencia()*j[y].getBilhete());
											e.db.getDivisao_2().get(l).setBilheteira_year(e.db.getDivisao_2().get(l).getBilheteira_year()+e.db.getDivisao_2().get(l).getBilheteira_weak()); //ganhos
											e.db.getDivisao_2().get(l).setDireitos_tv_weak(e.db.getDivisao_2().get(l).getDireitos_tv());
											e.db.getDivisao_2().get(l).setDireitos_tv_year(e.db.getDivisao_2().get(l).getDireitos_tv_year()+e.db.getDivisao_2().get(l).getDireitos_tv()); //ganhos
											e.db.getDivisao_2().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_2().get(l).getEstadio().getManutencao());
											e.db.getDivisao_2().get(l).getEstadio().setManutencao_year(e.db.getDivisao_2().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_2().get(l).getEstadio().getManutencao());
											e.db.getDivisao_2().get(l).setSalarios_weak(e.db.getDivisao_2().get(l).getSalarios());
											e.db.getDivisao_2().get(l).setSalarios_year(e.db.getDivisao_2().get(l).getSalarios_year()+e.db.getDivisao_2().get(l).getSalarios());
											//diminui a assistência média
											e.db.getDivisao_2().get(l).getEstadio().setMediaAssistencia((int) (e.db.getDivisao_2().get(l).getEstadio().getMediaAssistencia()*0.95));
											e.db.getDivisao_2().get(l).addDerrota();
											e.db.getDivisao_2().get(l).getManager().addM_manobra(-3);
											e.db.getDivisao_2().get(l).addEurosCaixa(-e.db.getDivisao_2().get(l).getSalarios()+j[y].getAssistencia()*j[y].getBilhete()+ merc + e.db.getDivisao_2().get(l).getDireitos_tv() - e.db.getDivisao_2().get(l).getEstadio().getManutencao());
											
										}else{
											if(e.db.getDivisao_2().get(l).getId() == e.getResultados().get(i).getEquipa_visitante_id()){
												// The visitor's manager figure gains 3 and its win
												// counter gains one, before the table points are
												// added.
												e.db.getDivisao_2().get(l).getManager().addM_manobra(3);
												e.db.getDivisao_2().get(l).getManager().addN_vitorias();//vitoria manager
												e.db.getDivisao_2().get(l).addVitoria(); //vitoria
												e.db.getDivisao_2().get(l).addPontos(3);
												//aumenta a assistência média
												e.db.getDivisao_2().get(l).getEstadio().setMediaAssistencia((int) (e.db.getDivisao_2().get(l).getEstadio().getMediaAssistencia()*1.05));
												int merc=e.db.getDivisao_2().get(l).calculate_merchadising();
												e.db.getDivisao_2().get(l).setMerchadising_weak(merc);
												e.db.getDivisao_2().get(l).setMerchadising_year(e.db.getDivisao_2().get(l).getMerchadising_year()+merc);
												e.db.getDivisao_2().get(l).setDireitos_tv_weak(0);
												e.db.getDivisao_2().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_2().get(l).getEstadio().getManutencao());
												e.db.getDivisao_2().get(l).getEstadio().setManutencao_year(e.db.getDivisao_2().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_2().get(l).getEstadio().getManutencao());
												e.db.getDivisao_2().get(l).setSalarios_weak(e.db.getDivisao_2().get(l).getSalarios());
												e.db.getDivisao_2().get(l).setSalarios_year(e.db.getDivisao_2().get(l).getSalarios_year()+e.db.getDivisao_2().get(l).getSalarios());
												e.db.getDivisao_2().get(l).setBilheteira_weak(0);
												e.db.getDivisao_2().get(l).addEurosCaixa(-e.db.getDivisao_2().get(l).getSalarios()+merc - e.db.getDivisao_2().get(l).getEstadio().getManutencao());
											}
										}
									}
								
								}else{
									// Draw in division 2: one point each; only the host's manager
									// figure moves, by -1.
									if(j[y].getGolos_casa()==j[y].getGolos_fora()){
										//Empate
										for(int l=0;l<e.db.getDivisao_2().size();l++){
											if(e.db.getDivisao_2().get(l).getId() == e.getResultados().get(i).getEquipa_casa_id()){
												e.db.getDivisao_2().get(l).getManager().addM_manobra(-1);
												e.db.getDivisao_2().get(l).addEmpate();
												e.db.getDivisao_2().get(l).addPontos(1);
												int merc=e.db.getDivisao_2().get(l).calculate_merchadising();
												e.db.getDivisao_2().get(l).setMerchadising_weak(merc);
												e.db.getDivisao_2().get(l).setMerchadising_year(e.db.getDivisao_2().get(l).getMerchadising_year()+merc);
												e.db.getDivisao_2().get(l).setBilheteira_weak(j[y].getAssistencia()*j[y].getBilhete());
												e.db.getDivisao_2().get(l).setBilheteira_year(e.db.getDivisao_2().get(l).getBilheteira_year()+e.db.getDivisao_2().get(l).getBilheteira_weak()); //ganhos
												e.db.getDivisao_2().get(l).setDireitos_tv_weak(e.db.getDivisao_2().get(l).getDireitos_tv());
												e.db.getDivisao_2().get(l).setDireitos_tv_year(e.db.getDivisao_2().get(l).getDireitos_tv_year()+e.db.getDivisao_2().get(l).getDireitos_tv()); //ganhos
												e.db.getDivisao_2().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_2().get(l).getEstadio().getManutencao());
												e.db.getDivisao_2().get(l).getEstadio().setManutencao_year(e.db.getDivisao_2().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_2().get(l).getEstadio().getManutencao());
												e.db.getDivisao_2().get(l).setSalarios_weak(e.db.getDivisao_2().get(l).getSalarios());
												e.db.getDivisao_2().get(l).setSalarios_year(e.db.getDivisao_2().get(l).getSalarios_year()+e.db.getDivisao_2().get(l).getSalarios());
												e.db.getDivisao_2().get(l).addEurosCaixa(-e.db.getDivisao_2().get(l).getSalarios()+j[y].getAssistencia()*j[y].getBilhete()+ merc + e.db.getDivisao_2().get(l).getDireitos_tv() - e.db.getDivisao_2().get(l).getEstadio().getManutencao());
												
											}else{
												// Away side of a division 2 draw: no gate or TV
												// money this week.
												if(e.db.getDivisao_2().get(l).getId() == e.getResultados().get(i).getEquipa_visitante_id()){
													e.db.getDivisao_2().get(l).addEmpate();
													e.db.getDivisao_2().get(l).addPontos(1);
													int merc=e.db.getDivisao_2().get(l).calculate_merchadising();
													e.db.getDivisao_2().get(l).setMerchadising_weak(merc);
													e.db.getDivisao_2().get(l).setMerchadising_year(e.db.getDivisao_2().get(l).getMerchadising_year()+merc);
													e.db.getDivisao_2().get(l).setDireitos_tv_weak(0);
													e.db.getDivisao_2().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_2().get(l).getEstadio().getManutencao());
													e.db.getDivisao_2().get(l).getEstadio().setManutencao_year(e.db.getDivisao_2().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_2().get(l).getEstadio().getManutencao());
													e.db.getDivisao_2().get(l).setSalarios_weak(e.db.getDivisao_2().get(l).getSalarios());
													e.db.getDivisao_2().get(l).setSalarios_year(e.db.getDivisao_2().get(l).getSalarios_year()+e.db.getDivisao_2().get(l).getSalarios());
													e.db.getDivisao_2().get(l).setBilheteira_weak(0);
													e.db.getDivisao_2().get(l).addEurosCaixa(-e.db.getDivisao_2().get(l).getSalarios()+merc - e.db.getDivisao_2().get(l).getEstadio().getManutencao());
												}
											}
										}
									}
								}
							}
						}
						
						//actualiza classificação provisória divisão 1
						if(j[y].getCasa().getDivisao()==1){
							
							// Division 1 block: the same three-outcome update, entered when the
							// home team's division is 1 and working on getDivisao_1.
							if(j[y].getGolos_casa()>j[y].getGolos_fora()){
								//Vitóoria Equipa
								for(int l=0;l<e.db.getDivisao_1().size();l++){
									if(e.db.getDivisao_1().get(l).getId() == e.getResultados().get(i).getEquipa_casa_id()){
										e.db.getDivisao_1().get(l).addVitoria();
										e.db.getDivisao_1().get(l).addPontos(3);
										e.db.getDivisao_1().get(l).getManager().addM_manobra(1);
										e.db.getDivisao_1().get(l).getManager().addN_vitorias();
										int merc=e.db.getDivisao_1().get(l).calculate_merchadising();
										e.db.getDivisao_1().get(l).setMerchadising_weak(merc);
										e.db.getDivisao_1().get(l).setMerchadising_year(e.db.getDivisao_1().get(l).getMerchadising_year()+merc);
										e.db.getDivisao_1().get(l).setBilheteira_weak(j[y].getAssistencia()*j[y].getBilhete());
										e.db.getDivisao_1().get(l).setBilheteira_year(e.db.getDivisao_1().get(l).getBilheteira_year()+e.db.getDivisao_1().get(l).getBilheteira_weak()); //ganhos
										e.db.getDivisao_1().get(l).setDireitos_tv_weak(e.db.getDivisao_1().get(l).getDireitos_tv());
										e.db.getDivisao_1().get(l).setDireitos_tv_year(e.db.getDivisao_1().get(l).getDireitos_tv_year()+e.db.getDivisao_1().get(l).getDireitos_tv()); //ganhos
										e.db.getDivisao_1().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_1().get(l).getEstadio().getManutencao());
										e.db.getDivisao_1().get(l).getEstadio().setManutencao_year(e.db.getDivisao_1().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_1().get(l).getEstadio().getManutencao());
										e.db.getDivisao_1().get(l).setSalarios_weak(e.db.getDivisao_1().get(l).getSalarios());
										e.db.getDivisao_1().get(l).setSalarios_year(e.db.getDivisao_1().get(l).getSalarios_year()+e.db.getDivisao_1().get(l).getSalarios());
										e.db.getDivisao_1().get(l).addEurosCaixa(-e.db.getDivisao_1().get(l).getSalarios()+j[y].getAssistencia()*j[y].getBilhete()+ merc + e.db.getDivisao_1().get(l).getDireitos_tv() - e.db.getDivisao_1().get(l).getEstadio().getManutencao());
										
									}else{
										// Beaten visitor in division 1: a defeat with no manager
										// change, and merchandising as its only income.
										if(e.db.getDivisao_1().get(l).getId() == e.getResultados().get(i).getEquipa_visitante_id()){
											e.db.getDivisao_1().get(l).addDerrota();
											int merc=e.db.getDivisao_1().get(l).calculate_merchadising();
											e.db.getDivisao_1().get(l).setMerchadising_weak(merc);
											e.db.getDivisao_1().get(l).setMerchadising_year(e.db.getDivisao_1().get(l).getMerchadising_year()+merc);
											e.db.getDivisao_1().get(l).setDireitos_tv_weak(0);
											e.db.getDivisao_1().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_1().get(l).getEstadio().getManutencao());
											e.db.getDivisao_1().get(l).getEstadio().setManutencao_year(e.db.getDivisao_1().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_1().get(l).getEstadio().getManutencao());
											e.db.getDivisao_1().get(l).setSalarios_weak(e.db.getDivisao_1().get(l).getSalarios());
											e.db.getDivisao_1().get(l).setSalarios_year(e.db.getDivisao_1().get(l).getSalarios_year()+e.db.getDivisao_1().get(l).getSalarios());
											e.db.getDivisao_1().get(l).setBilheteira_weak(0);
											e.db.getDivisao_1().get(l).addEurosCaixa(-e.db.getDivisao_1().get(l).getSalarios()+merc - e.db.getDivisao_1().get(l).getEstadio().getManutencao());
										}
									}
								}
								
								}else{
								// Away win in division 1: the host is charged a defeat, -3 to its
								// manager figure and a 5% attendance cut, but keeps its host
								// income.
								if(j[y].getGolos_casa()<j[y].getGolos_fora()){
									//Vitória do visitante
									for(int l=0;l<e.db.getDivisao_1().size();l++){
										if(e.db.getDivisao_1().get(l).getId() == e.getResultados().get(i).getEquipa_casa_id()){
											int merc=e.db.getDivisao_1().get(l).calculate_merchadising();
											e.db.getDivisao_1().get(l).setMerchadising_weak(merc);
											e.db.getDivisao_1().get(l).setMerchadising_year(e.db.getDivisao_1().get(l).getMerchadising_year()+merc);
											e.db.getDivisao_1().get(l).setBilheteira_weak(j[y].getAssistencia()*j[y].getBilhete());
											e.db.getDivisao_1().get(l).setBilheteira_year(e.db.getDivisao_1().get(l).getBilheteira_year()+e.db.getDivisao_1().get(l).getBilheteira_weak()); //ganhos
											e.db.getDivisao_1().get(l).setDireitos_tv_weak(e.db.getDivisao_1().get(l).getDireitos_tv());
											e.db.getDivisao_1().get(l).setDireitos_tv_year(e.db.getDivisao_1().get(l).getDireitos_tv_year()+e.db.getDivisao_1().get(l).getDireitos_tv()); //ganhos
											e.db.getDivisao_1().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_1().get(l).getEstadio().getManutencao());
											e.db.getDivisao_1().get(l).getEstadio().setManutencao_year(e.db.getDivisao_1().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_1().get(l).getEstadio().getManutencao());
											e.db.getDivisao_1().get(l).setSalarios_weak(e.db.getDivisao_1().get(l).getSalarios());
											e.db.getDivisao_1().get(l).setSalarios_year(e.db.getDivisao_1().get(l).getSalarios_year()+e.db.getDivisao_1().get(l).getSalarios());
											//diminui a assistência média
											e.db.getDivisao_1().get(l).getEstadio().setMediaAssistencia((int) (e.db.getDivisao_1().get(l).getEstadio().getMediaAssistencia()*0.95));
											e.db.getDivisao_1().get(l).addDerrota();
											e.db.getDivisao_1().get(l).getManager().addM_manobra(-3);
											e.db.getDivisao_1().get(l).addEurosCaixa(-e.db.getDivisao_1().get(l).getSalarios()+j[y].getAssistencia()*j[y].getBilhete()+ merc + e.db.getDivisao_1().get(l).getDireitos_tv() - e.db.getDivisao_1().get(l).getEstadio().getManutencao());
											
										}else{
											// Winning visitor in division 1: manager +3, win
											// counter +1, a win and 3 points, then its average
											// attendance raised by 5%.
											if(e.db.getDivisao_1().get(l).getId() == e.getResultados().get(i).getEquipa_visitante_id()){
												e.db.getDivisao_1().get(l).getManager().addM_manobra(3);
												e.db.getDivisao_1().get(l).getManager().addN_vitorias();//vitoria manager
												e.db.getDivisao_1().get(l).addVitoria(); //vitoria
												e.db.getDivisao_1().get(l).addPontos(3);
												//aumenta a assistência média
												e.db.getDivisao_1().get(l).getEstadio().setMediaAssistencia((int) (e.db.getDivisao_1().get(l).getEstadio().getMediaAssistencia()*1.05));
												int merc=e.db.getDivisao_1().get(l).calculate_merchadising();
												e.db.getDivisao_1().get(l).setMerchadising_weak(merc);
												e.db.getDivisao_1().get(l).setMerchadising_year(e.db.getDivisao_1().get(l).getMerchadising_year()+merc);
												e.db.getDivisao_1().get(l).setDireitos_tv_weak(0);
												e.db.getDivisao_1().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_1().get(l).getEstadio().getManutencao());
												e.db.getDivisao_1().get(l).getEstadio().setManutencao_year(e.db.getDivisao_1().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_1().get(l).getEstadio().getManutencao());
												e.db.getDivisao_1().get(l).setSalarios_weak(e.db.getDivisao_1().get(l).getSalarios());
												e.db.getDivisao_1().get(l).setSalarios_year(e.db.getDivisao_1().get(l).getSalarios_year()+e.db.getDivisao_1().get(l).getSalarios());
												e.db.getDivisao_1().get(l).setBilheteira_weak(0);
												e.db.getDivisao_1().get(l).addEurosCaixa(-e.db.getDivisao_1().get(l).getSalarios()+merc - e.db.getDivisao_1().get(l).getEstadio().getManutencao());
											}
										}
									}
								
								}else{
									// Draw in division 1: one point to each side and -1 to the
									// host manager's figure.
									if(j[y].getGolos_casa()==j[y].getGolos_fora()){
										//Empate
										for(int l=0;l<e.db.getDivisao_1().size();l++){
											if(e.db.getDivisao_1().get(l).getId() == e.getResultados().get(i).getEquipa_casa_id()){
												e.db.getDivisao_1().get(l).getManager().addM_manobra(-1);
												e.db.getDivisao_1().get(l).addEmpate();
												e.db.getDivisao_1().get(l).addPontos(1);
												int merc=e.db.getDivisao_1().get(l).calculate_merchadising();
												e.db.getDivisao_1().get(l).setMerchadising_weak(merc);
												e.db.getDivisao_1().get(l).setMerchadising_year(e.db.getDivisao_1().get(l).getMerchadising_year()+merc);
												e.db.getDivisao_1().get(l).setBilheteira_weak(j[y].getAssistencia()*j[y].getBilhete());
												e.db.getDivisao_1().get(l).setBilheteira_year(e.db.getDivisao_1().get(l).getBilheteira_year()+e.db.getDivisao_1().get(l).getBilheteira_weak()); //ganhos
												e.db.getDivisao_1().get(l).setDireitos_tv_weak(e.db.getDivisao_1().get(l).getDireitos_tv());
												e.db.getDivisao_1().get(l).setDireitos_tv_year(e.db.getDivisao_1().get(l).getDireitos_tv_year()+e.db.getDivisao_1().get(l).getDireitos_tv()); //ganhos
												e.db.getDivisao_1().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_1().get(l).getEstadio().getManutencao());
												e.db.getDivisao_1().get(l).getEstadio().setManutencao_year(e.db.getDivisao_1().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_1().get(l).getEstadio().getManutencao());
												e.db.getDivisao_1().get(l).setSalarios_weak(e.db.getDivisao_1().get(l).getSalarios());
												e.db.getDivisao_1().get(l).setSalarios_year(e.db.getDivisao_1().get(l).getSalarios_year()+e.db.getDivisao_1().get(l).getSalarios());
												e.db.getDivisao_1().get(l).addEurosCaixa(-e.db.getDivisao_1().get(l).getSalarios()+j[y].getAssistencia()*j[y].getBilhete()+ merc + e.db.getDivisao_1().get(l).getDireitos_tv() - e.db.getDivisao_1().get(l).getEstadio().getManutencao());
												
											}else{
												// Away side of a division 1 draw: a draw and a
												// point, with weekly gate and TV figures set to 0.
												if(e.db.getDivisao_1().get(l).getId() == e.getResultados().get(i).getEquipa_visitante_id()){
													e.db.getDivisao_1().get(l).addEmpate();
													e.db.getDivisao_1().get(l).addPontos(1);
													int merc=e.db.getDivisao_1().get(l).calculate_merchadising();
													e.db.getDivisao_1().get(l).setMerchadising_weak(merc);
													e.db.getDivisao_1().get(l).setMerchadising_year(e.db.getDivisao_1().get(l).getMerchadising_year()+merc);
													e.db.getDivisao_1().get(l).setDireitos_tv_weak(0);
													e.db.getDivisao_1().get(l).getEstadio().setManutencao_weak(e.db.getDivisao_1().get(l).getEstadio().getManutencao());
													e.db.getDivisao_1().get(l).getEstadio().setManutencao_year(e.db.getDivisao_1().get(l).getEstadio().getManutencao_year()+e.db.getDivisao_1().get(l).getEstadio().getManutencao());
													e.db.getDivisao_1().get(l).setSalarios_weak(e.db.getDivisao_1().get(l).getSalarios());
													e.db.getDivisao_1().get(l).setSalarios_year(e.db.getDivisao_1().get(l).getSalarios_year()+e.db.getDivisao_1().get(l).getSalarios());
													e.db.getDivisao_1().get(l).setBilheteira_weak(0);
													e.db.getDivisao_1().get(l).addEurosCaixa(-e.db.getDivisao_1().get(l).getSalarios()+merc - e.db.getDivisao_1().get(l).getEstadio().getManutencao());
												}
											}
										}
									}
								}
							}
						}
					}
			}
			}
			}
	
		
	}
   
    /**
     * Returning true consumes the Back key, so Back does nothing on this screen and the user
     * leaves through Next. Every other key gets the default Activity handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    	  return true;
    	}
    	else {
    	   return super.onKeyDown(keyCode, event);
    	}
    }
    
    @Override
    protected void onDestroy(){
        // The superclass teardown runs first. Then unbindDrawables walks the view tree from the
        // root layout, and System.gc() asks the VM for a collection, which the VM is free to
        // ignore.
        super.onDestroy();
        unbindDrawables(findViewById(R.id.final_game_main));
        System.gc();
    }
     
    /**
     * Recursively clears each view's background drawable callback and empties every ViewGroup
     * after visiting its children. A plain View only has its callback cleared.
     */
    private void unbindDrawables(View view)
    {
	     if (view.getBackground() != null)
	     {
		    // setCallback(null) breaks the link from the drawable back to its view, so a drawable
		    // kept alive elsewhere does not keep the view alive.
		    view.getBackground().setCallback(null);
	     }
	     if (view instanceof ViewGroup)
	     {
		    // Children are visited before removeAllViews, because after removal getChildCount is 0
		    // and the loop would reach none of them.
		    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
		    {
		      unbindDrawables(((ViewGroup) view).getChildAt(i));
		    }
			((ViewGroup) view).removeAllViews();
	     }
    }
	
}
