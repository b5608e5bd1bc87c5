/*
 * Acts as the hub screen of a season. onCreate first reads the week, season, user team id and save
 * slot from the info table. It then uses them to load the user's team row, coach name, this week's
 * league fixture and the count of finished cup rows, and paints these into the layout in colors
 * chosen from the team's secondary color and id. Those values decide whether the next match is a
 * cup game, which activity advanceGame starts, and whether the week autosaves every table into
 * pipe-separated text files in app storage. onClick closes all seven SQL handlers before starting
 * another screen, and an interstitial ad loads on creation and shows as soon as it is ready.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.NumberFormat;

/**
 * All seven SQL handler fields are opened in onCreate, and every path in onClick that leaves the
 * screen closes all seven first; a new button that leaves the screen should follow the same
 * pattern.
 */
public class main_game extends Activity implements View.OnClickListener{
	
	SqlHandler_equipa sql_equipa;
	SqlHandler_jogador sql_jogador;
	/**
	 * Reads the league results table resultados; sql_taca below reads resultados_taca, the table
	 * whose finished rows drive the cup checks.
	 */
	SqlHandler_resultado sql_camp;
	SqlHandler_resultado_taca sql_taca;
	SqlHandler_treinador sql_treinador;
	SqlHandler_estadio sql_estadio;
	SqlHandler_info sql_info;
	/**
	 * Filled by nomeTreinador from the treinadores row whose id equals the user's team id; stays
	 * null if no such row exists.
	 */
	String treinador_nome_user;
	/**
	 * True when the next match is a cup fixture. It is set only in onCreate and read by the
	 * next-opponent label and by advanceGame.
	 */
	private boolean taca;
	protected Button menu;
	/**
	 * Copied from the info table by fillInfo. jornada is shown as "Week N" and decides autosave
	 * and season end, id_eq_player keys every per-team query, and epoca is only written back out
	 * by saveInformacoes.
	 */
	private int jornada,epoca,id_eq_player;
	protected Button bt_finc,bt_stdm,bt_jogo,bt_leag,bt_hist,bt_squad,bt_transf,bt_sched,bt_decidir,bt_save,exit,bt_online;
	protected TextView tv,nome_eq,nome_trein,pos,div,semana,cash,prox_jogo;
	/**
	 * id_casa and id_fora hold this week's league fixture from jogo_campeonato, n_jogos_taca
	 * counts cup rows with realizado = 1, and gravacao picks which numbered set of save files is
	 * written.
	 */
	private int id_fora,id_casa,n_jogos_taca,gravacao;
	/**
	 * Built by fillEquipa from the user's equipas row; it is null until then, so every use in
	 * onCreate must come after that call.
	 */
	Equipa eq_user;
	protected RelativeLayout rl;
	private InterstitialAd interstitial;
	private String tag = "LifeCycleEvents_main";  

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
	    
	    interstitial.loadAd(adRequestBuilder.build());
	      
	    // The listener calls displayInterstitial as soon as loading finishes, so the ad appears
	    // over this screen without any user action.
	    interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                    displayInterstitial();
            }
    });
		setContentView(R.layout.main_game1);
		// Reset before the cup checks below; only those checks can set it true.
		taca = false;
		// fillInfo must run before the other loaders, because the jornada and id_eq_player it sets
		// feed the queries in jogo_campeonato, fillEquipa and nomeTreinador.
		sql_info = new SqlHandler_info(this);
		fillInfo();
		sql_info.close();
		sql_camp = new SqlHandler_resultado(this);
		jogo_campeonato();
		sql_equipa = new SqlHandler_equipa(this);
		fillEquipa();
		sql_treinador = new SqlHandler_treinador(this);
		nomeTreinador();
		sql_taca = new SqlHandler_resultado_taca(this);
		// Must run after sql_taca is opened; its count is one half of each cup condition below.
		n_jogosTaca();
		sql_jogador = new SqlHandler_jogador(this);
		sql_estadio = new SqlHandler_estadio(this);
		// The cup flag is raised only for a team still in the cup, and only when the week and the
		// number of finished cup rows match one of six pairs. The required count grows by 16, 16,
		// 8, 4 and 2 between pairs. For example, in week 14 the flag is set only when exactly 40
		// cup rows are done; once more rows are finished, that pair no longer matches. The week-4
		// pair also requires a rank above 16.
		if(eq_user.isTaca() == true){
			if(jornada == 4 && n_jogos_taca == 0 && eq_user.getRank() > 16)taca = true;
			if(jornada == 8 && n_jogos_taca == 16)taca = true;
			if(jornada == 10 && n_jogos_taca == 32)taca = true;
			if(jornada == 14 && n_jogos_taca == 40)taca = true;
			if(jornada == 18 && n_jogos_taca == 44)taca = true;
			if(jornada == 22 && n_jogos_taca == 46)taca = true;
		}
		// These lookups must follow setContentView, and the color calls below need eq_user, which
		// fillEquipa set above.
		rl = (RelativeLayout) findViewById(R.id.main_rl);
		nome_eq = (TextView) findViewById(R.id.main_nome_clube);
		nome_trein = (TextView) findViewById(R.id.main_nome_treinador);
		pos = (TextView) findViewById(R.id.main_posicao);
		div = (TextView) findViewById(R.id.main_divisao);
		semana = (TextView) findViewById(R.id.main_week);
		cash = (TextView) findViewById(R.id.main_dinheiro);
		prox_jogo  = (TextView) findViewById(R.id.main_proxJogo);
		bt_jogo = (Button) findViewById(R.id.bt_main_game_Historial);
		bt_finc = (Button) findViewById(R.id.bt_main_game_Finances);
		bt_stdm = (Button) findViewById(R.id.bt_main_game_Stadium);
		bt_squad = (Button) findViewById(R.id.bt_main_game_Squad);
		bt_leag = (Button) findViewById(R.id.bt_main_game_League);
		bt_hist = (Button) findViewById(R.id.bt_main_game_Statistics);
		bt_transf = (Button) findViewById(R.id.bt_main_game_transfer_market);
		bt_sched = (Button) findViewById(R.id.bt_main_game_Schedule);
		bt_decidir = (Button) findViewById(R.id.bt_main_game_decidir);
		bt_save = (Button) findViewById(R.id.main_game_save);
		menu = (Button) findViewById(R.id.main_game_mainMenu);
		exit = (Button) findViewById(R.id.main_game_exit);
		bt_online = (Button) findViewById(R.id.main_game_Leaderboard);
		bt_finc.setOnClickListener(this);
		bt_stdm.setOnClickListener(this);
		bt_jogo.setOnClickListener(this);
		bt_leag.setOnClickListener(this);
		bt_hist.setOnClickListener(this);
		bt_squad.setOnClickListener(this);
		bt_transf.setOnClickListener(this);
		bt_sched.setOnClickListener(this);
		bt_decidir.setOnClickListener(this);
		bt_save.setOnClickListener(this);
		menu.setOnClickListener(this);
		exit.setOnClickListener(this);
		bt_online.setOnClickListener(this);
		// Color.parseColor throws IllegalArgumentException for text it cannot read, so the team's
		// secondary color must be in a form it accepts, such as #RRGGBB.
		nome_eq.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
		nome_trein.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));		
		pos.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
		div.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));		
		semana.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));		
		cash.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
		// The next-game label and the play button are always black, whatever the team color.
		prox_jogo.setTextColor(Color.parseColor("#000000"));
		bt_jogo.setTextColor(Color.parseColor("#000000"));
		bt_finc.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
		bt_stdm.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
		bt_squad.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
		bt_leag.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
		bt_hist.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
		bt_transf.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
		bt_sched.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
		bt_decidir.setTextColor(Color.parseColor(eq_user.getCorSecundaria()));
		
		// An exact, case-sensitive match against five light colors. For these, the eight menu
		// buttons get a black text shadow offset 2 px left and 2 px down with radius 1.
		if(eq_user.getCorSecundaria().equals("#FFFFFF")||
				eq_user.getCorSecundaria().equals("#FFA500")||
				eq_user.getCorSecundaria().equals("#FFFF00")||
				eq_user.getCorSecundaria().equals("#B8860B")||
				eq_user.getCorSecundaria().equals("#FF7F00")
				)
		{
			bt_finc.setShadowLayer(1,-2,2, Color.BLACK);
			bt_stdm.setShadowLayer(1,-2,2, Color.BLACK);
			bt_squad.setShadowLayer(1,-2,2, Color.BLACK);
			bt_leag.setShadowLayer(1,-2,2, Color.BLACK);
			bt_hist.setShadowLayer(1,-2,2, Color.BLACK);
			bt_transf.setShadowLayer(1,-2,2, Color.BLACK);
			bt_sched.setShadowLayer(1,-2,2, Color.BLACK);
			bt_decidir.setShadowLayer(1,-2,2, Color.BLACK);
		}		

		nome_eq.setText(eq_user.getNome());
		nome_trein.setText(treinador_nome_user);
		// Only 1, 2 and 3 get their own suffixes; every other number, such as 4 or 9, gets "th".
		// The division label below follows the same rule.
		if(eq_user.getLugar() == 1)pos.setText(eq_user.getLugar() + "st Place ");
		else if(eq_user.getLugar() == 2)pos.setText(eq_user.getLugar() + "nd Place ");
		else if(eq_user.getLugar() == 3)pos.setText(eq_user.getLugar() + "rd Place ");
		else pos.setText(eq_user.getLugar() + "th Place ");
		
		if(eq_user.getDivisao() == 1)div.setText(eq_user.getDivisao() +"st Division ");
		else if (eq_user.getDivisao() == 2)div.setText(eq_user.getDivisao() + "nd Division ");
		else if (eq_user.getDivisao() == 3)div.setText(eq_user.getDivisao() + "rd Division ");
		else div.setText(eq_user.getDivisao() + "th Division ");
		
		semana.setText("Week " + jornada);
		// getIntegerInstance uses the device locale's grouping, so 1500000 shows as "1,500,000" in
		// an English locale.
		cash.setText("Cash  " + NumberFormat.getIntegerInstance().format(eq_user.getEurosCaixa()));
		
		// The cup flag takes precedence. Otherwise week 23 shows end of season, and any other week
		// names the side of the fixture that is not the user. For example, id_casa 7 and id_fora
		// 12 with the user as team 7 shows team 12's name.
		if(taca == false){
			if(jornada != 23){
			if(id_casa == id_eq_player) prox_jogo.setText("Next opponent: "+findEquipaRival(id_fora));
			else prox_jogo.setText("Next opponent: "+findEquipaRival(id_casa));}
			else prox_jogo.setText("End of season");
		}else prox_jogo.setText("Next game is for CUP");	
		
		// The eleven id groups below do not overlap and together cover ids 1 to 48. Each of those
		// ids gets exactly one button drawable and one matching panel background; any other id
		// keeps the layout's defaults.
		if(id_eq_player == 14 || id_eq_player == 30){
			bt_finc.setBackgroundResource(R.drawable.bola_vermelhoescuro);
			bt_stdm.setBackgroundResource(R.drawable.bola_vermelhoescuro);
			bt_squad.setBackgroundResource(R.drawable.bola_vermelhoescuro);
			bt_leag.setBackgroundResource(R.drawable.bola_vermelhoescuro);
			bt_hist.setBackgroundResource(R.drawable.bola_vermelhoescuro);
			bt_transf.setBackgroundResource(R.drawable.bola_vermelhoescuro);
			bt_sched.setBackgroundResource(R.drawable.bola_vermelhoescuro);
			bt_decidir.setBackgroundResource(R.drawable.bola_vermelhoescuro);
			rl.setBackgroundResource(R.drawable.rect_bordeaux);
		}
		if(id_eq_player == 3 || id_eq_player == 15 ||id_eq_player == 17 ||
				id_eq_player == 29 ||id_eq_player == 31 || id_eq_player == 32 ||
				id_eq_player == 36 || id_eq_player == 37|| id_eq_player == 39 ||
				id_eq_player == 40 || id_eq_player == 42 || id_eq_player == 46 ||
				id_eq_player == 48 ){
			bt_finc.setBackgroundResource(R.drawable.bola_branca);
			bt_stdm.setBackgroundResource(R.drawable.bola_branca);
			bt_squad.setBackgroundResource(R.drawable.bola_branca);
			bt_leag.setBackgroundResource(R.drawable.bola_branca);
			bt_hist.setBackgroundResource(R.drawable.bola_branca);
			bt_transf.setBackgroundResource(R.drawable.bola_branca);
			bt_sched.setBackgroundResource(R.drawable.bola_branca);
			bt_decidir.setBackgroundResource(R.drawable.bola_branca);
			rl.setBackgroundResource(R.drawable.rect_branco);
		}
		if(id_eq_player == 2 || id_eq_player == 7 || id_eq_player == 10 || id_eq_player == 13 ||
				id_eq_player == 12 || id_eq_player == 18 || id_eq_player == 19 || id_eq_player == 25 ||
				id_eq_player == 28 || id_eq_player == 41 ){
			bt_finc.setBackgroundResource(R.drawable.bola_vermelha);
			bt_stdm.setBackgroundResource(R.drawable.bola_vermelha);
			bt_squad.setBackgroundResource(R.drawable.bola_vermelha);
			bt_leag.setBackgroundResource(R.drawable.bola_vermelha);
			bt_hist.setBackgroundResource(R.drawable.bola_vermelha);
			bt_transf.setBackgroundResource(R.drawable.bola_vermelha);
			bt_sched.setBackgroundResource(R.drawable.bola_vermelha);
			bt_decidir.setBackgroundResource(R.drawable.bola_vermelha);
			rl.setBackgroundResource(R.drawable.rect_vermelho);
		}
		if(id_eq_player == 8){
			bt_finc.setBackgroundResource(R.drawable.bolaamarela);
			bt_stdm.setBackgroundResource(R.drawable.bolaamarela);
			bt_squad.setBackgroundResource(R.drawable.bolaamarela);
			bt_leag.setBackgroundResource(R.drawable.bolaamarela);
			bt_hist.setBackgroundResource(R.drawable.bolaamarela);
			bt_transf.setBackgroundResource(R.drawable.bolaamarela);
			bt_sched.setBackgroundResource(R.drawable.bolaamarela);
			bt_decidir.setBackgroundResource(R.drawable.bolaamarela);
			rl.setBackgroundResource(R.drawable.rect_amarelo);
		}
		if(id_eq_player == 5 || id_eq_player == 20 || id_eq_player == 24 ||id_eq_player == 16){
			bt_finc.setBackgroundResource(R.drawable.bolaazulclaro);
			bt_stdm.setBackgroundResource(R.drawable.bolaazulclaro);
			bt_squad.setBackgroundResource(R.drawable.bolaazulclaro);
			bt_leag.setBackgroundResource(R.drawable.bolaazulclaro);
			bt_hist.setBackgroundResource(R.drawable.bolaazulclaro);
			bt_transf.setBackgroundResource(R.drawable.bolaazulclaro);
			bt_sched.setBackgroundResource(R.drawable.bolaazulclaro);
			bt_decidir.setBackgroundResource(R.drawable.bolaazulclaro);
			rl.setBackgroundResource(R.drawable.rect_azul_claro);
		}
		if(id_eq_player == 6 || id_eq_player == 9 || id_eq_player == 22 || id_eq_player == 26 ||
				id_eq_player == 35 || id_eq_player == 38 || id_eq_player == 47 ){
			bt_finc.setBackgroundResource(R.drawable.bolaazulporto);
			bt_stdm.setBackgroundResource(R.drawable.bolaazulporto);
			bt_squad.setBackgroundResource(R.drawable.bolaazulporto);
			bt_leag.setBackgroundResource(R.drawable.bolaazulporto);
			bt_hist.setBackgroundResource(R.drawable.bolaazulporto);
			bt_transf.setBackgroundResource(R.drawable.bolaazulporto);
			bt_sched.setBackgroundResource(R.drawable.bolaazulporto);
			bt_decidir.setBackgroundResource(R.drawable.bolaazulporto);
			rl.setBackgroundResource(R.drawable.rect_azul_porto);
		}
		if(id_eq_player == 1 || id_eq_player == 11|| id_eq_player == 33 ){
			bt_finc.setBackgroundResource(R.drawable.bolaazulescuro);
			bt_stdm.setBackgroundResource(R.drawable.bolaazulescuro);
			bt_squad.setBackgroundResource(R.drawable.bolaazulescuro);
			bt_leag.setBackgroundResource(R.drawable.bolaazulescuro);
			bt_hist.setBackgroundResource(R.drawable.bolaazulescuro);
			bt_transf.setBackgroundResource(R.drawable.bolaazulescuro);
			bt_sched.setBackgroundResource(R.drawable.bolaazulescuro);
			bt_decidir.setBackgroundResource(R.drawable.bolaazulescuro);
			rl.setBackgroundResource(R.drawable.experiencia);
		}
		if(id_eq_player == 27){
			bt_finc.setBackgroundResource(R.drawable.bolalaranja);
			bt_stdm.setBackgroundResource(R.drawable.bolalaranja);
			bt_squad.setBackgroundResource(R.drawable.bolalaranja);
			bt_leag.setBackgroundResource(R.drawable.bolalaranja);
			bt_hist.setBackgroundResource(R.drawable.bolalaranja);
			bt_transf.setBackgroundResource(R.drawable.bolalaranja);
			bt_sched.setBackgroundResource(R.drawable.bolalaranja);
			bt_decidir.setBackgroundResource(R.drawable.bolalaranja);
			rl.setBackgroundResource(R.drawable.rect_laranja);
		}
		if(id_eq_player == 4 ||id_eq_player == 23 || id_eq_player == 43 ){
			bt_finc.setBackgroundResource(R.drawable.bolapreta);
			bt_stdm.setBackgroundResource(R.drawable.bolapreta);
			bt_squad.setBackgroundResource(R.drawable.bolapreta);
			bt_leag.setBackgroundResource(R.drawable.bolapreta);
			bt_hist.setBackgroundResource(R.drawable.bolapreta);
			bt_transf.setBackgroundResource(R.drawable.bolapreta);
			bt_sched.setBackgroundResource(R.drawable.bolapreta);
			bt_decidir.setBackgroundResource(R.drawable.bolapreta);
			rl.setBackgroundResource(R.drawable.rect_preto);
		}
		if(id_eq_player == 21 || id_eq_player == 44){
			bt_finc.setBackgroundResource(R.drawable.bolaroxa);
			bt_stdm.setBackgroundResource(R.drawable.bolaroxa);
			bt_squad.setBackgroundResource(R.drawable.bolaroxa);
			bt_leag.setBackgroundResource(R.drawable.bolaroxa);
			bt_hist.setBackgroundResource(R.drawable.bolaroxa);
			bt_transf.setBackgroundResource(R.drawable.bolaroxa);
			bt_sched.setBackgroundResource(R.drawable.bolaroxa);
			bt_decidir.setBackgroundResource(R.drawable.bolaroxa);
			rl.setBackgroundResource(R.drawable.rect_roxo);
		}
		if(id_eq_player == 34 || id_eq_player == 45){
			bt_finc.setBackgroundResource(R.drawable.bolaverde);
			bt_stdm.setBackgroundResource(R.drawable.bolaverde);
			bt_squad.setBackgroundResource(R.drawable.bolaverde);
			bt_leag.setBackgroundResource(R.drawable.bolaverde);
			bt_hist.setBackgroundResource(R.drawable.bolaverde);
			bt_transf.setBackgroundResource(R.drawable.bolaverde);
			bt_sched.setBackgroundResource(R.drawable.bolaverde);
			bt_decidir.setBackgroundResource(R.drawable.bolaverde);
			rl.setBackgroundResource(R.drawable.rect_verde);
		}
		// Weeks 1 and 12 autosave every time this activity is created in them. gravacao 0 writes
		// unsuffixed files and 1 to 4 write files with that suffix. Any other value writes
		// nothing, while the Game saved dialog still shows.
		if(jornada == 1 || jornada == 12){
			if(gravacao == 0)gravar();
			if(gravacao == 1)gravar1();
			if(gravacao == 2)gravar2();
			if(gravacao == 3)gravar3();
			if(gravacao == 4)gravar4();
			showPopUp1();
		}
	}	
	@Override
	public void onClick(View v){
		
		// Of the branches that start another screen directly, only the transfer market one also
		// finishes this activity; the rest leave it in place under the new screen.
		if(v == bt_online){
			Intent intent = new Intent(this,Online.class);
			intent.putExtra("id_player", id_eq_player);
			sql_equipa.close();
			sql_camp.close();
			sql_taca.close();
			sql_jogador.close();
			sql_treinador.close();
			sql_estadio.close();
			sql_info.close();
			startActivity(intent);
		}
		
		if(v == bt_finc){
			Intent intent = new Intent(this,finances.class);
			intent.putExtra("id_player", id_eq_player);
			sql_equipa.close();
			sql_camp.close();
			sql_taca.close();
			sql_jogador.close();
			sql_treinador.close();
			sql_estadio.close();
			sql_info.close();
			startActivity(intent);
		}else if(v == bt_stdm){
			Intent intent = new Intent(this,stadium.class);
			intent.putExtra("id_player", id_eq_player);
			sql_equipa.close();
			sql_camp.close();
			sql_taca.close();
			sql_jogador.close();
			sql_treinador.close();
			sql_estadio.close();
			sql_info.close();
			startActivity(intent);
		}else if(v == bt_jogo){
			// advanceGame runs right after the spin starts and does not wait for the animation to
			// end.
			Animation spin = AnimationUtils.loadAnimation(this, R.anim.spin);
		    View bt = findViewById(R.id.bt_main_game_Historial);
		    bt.startAnimation(spin);
			
			sql_equipa.close();
			sql_camp.close();
			sql_taca.close();
			sql_jogador.close();
			sql_treinador.close();
			sql_estadio.close();
			sql_info.close();
		    advanceGame();}
		else if(v==bt_leag){
			Intent intent = new Intent(this,League.class);
			// League receives the division number rather than the team id.
			intent.putExtra("division", eq_user.getDivisao());
			sql_equipa.close();
			sql_camp.close();
			sql_taca.close();
			sql_jogador.close();
			sql_treinador.close();
			sql_estadio.close();
			sql_info.close();
			startActivity(intent);
		}else if(v==bt_squad){
			Intent intent = new Intent(this,Squad.class);  //abrir a SQUAD
			intent.putExtra("id_player", id_eq_player);
			sql_equipa.close();
			sql_camp.close();
			sql_taca.close();
			sql_jogador.close();
			sql_treinador.close();
			sql_estadio.close();
			sql_info.close();
			startActivity(intent);
		}if(v==bt_hist){
			Intent intent=new Intent(this,statistics.class);
			int div = eq_user.getDivisao();
			sql_equipa.close();
			sql_camp.close();
			sql_taca.close();
			sql_jogador.close();
			sql_treinador.close();
			sql_estadio.close();
			sql_info.close();
			intent.putExtra("divisao", div);
			startActivity(intent);
		}if(v==bt_transf){
			Intent intent= new Intent(this,Mercado_transf.class);
			intent.putExtra("id_player", id_eq_player);
			sql_equipa.close();
			sql_camp.close();
			sql_taca.close();
			sql_jogador.close();
			sql_treinador.close();
			sql_estadio.close();
			sql_info.close();
			startActivity(intent);
			finish();
		}if(v==bt_sched){
			Intent intent=new Intent(this,Schedule.class);
			intent.putExtra("choice", 1);
			intent.putExtra("id_player", id_eq_player);
			sql_equipa.close();
			sql_camp.close();
			sql_taca.close();
			sql_jogador.close();
			sql_treinador.close();
			sql_estadio.close();
			sql_info.close();
			startActivity(intent);
		}if(v==bt_decidir){
			Intent intent=new Intent(this,Cup_shedule.class);
			sql_equipa.close();
			sql_camp.close();
			sql_taca.close();
			sql_jogador.close();
			sql_treinador.close();
			sql_estadio.close();
			sql_info.close();
			// The cup schedule screen receives the current week instead of the team id.
			intent.putExtra("jornada", jornada);
			startActivity(intent);
		}if(v==bt_save){
			// The save button never writes files itself; it only shows a dialog, and saving
			// happens through the autosave in onCreate.
			showPopUp2();
		}
		// popup_sell is inflated twice: once as the anchor view passed to showAtLocation and once
		// as the popup content. The third button gets a zero background and a fully transparent
		// text color, so it is invisible yet still dismisses the popup when tapped.
		if( v == menu){
			LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
 			View layout = inflater.inflate(R.layout.popup_sell,null);
 			PopupWindow popupWindow = new PopupWindow(inflater.inflate(R.layout.popup_sell, null, false),                          
 					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
 			popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
 			popupWindow.setFocusable(true);
 			TextView advise = (TextView)popupWindow.getContentView().findViewById(R.id.Tv2);
 			Button bt_yes = (Button) popupWindow.getContentView().findViewById(R.id.bt_pp_yes);
 			Button bt_no = (Button) popupWindow.getContentView().findViewById(R.id.bt_pp_no);
 			Button bt_skip = (Button) popupWindow.getContentView().findViewById(R.id.bt_pp_skip);
 			bt_skip.setBackgroundResource(0);
 			bt_skip.setTextColor(0);
 			advise.setText("Are you sure you want to return to main menu?");
 			bt_no.setOnClickListener(new View.OnClickListener() {
 				
 				@Override
 				public void onClick(View v) {
 					popupWindow.dismiss();
 					
 				}
 			});
 			bt_skip.setOnClickListener(new View.OnClickListener() {
 				
 				@Override
 				public void onClick(View v) {
 					popupWindow.dismiss();
 				}
 			});
 			bt_yes.setOnClickListener(new View.OnClickListener() {
 				
 				@Override
 				public void onClick(View v) {
 					// Dismissing before gomainmenu keeps the popup from outliving this activity,
 					// which gomainmenu finishes.
 					popupWindow.dismiss();
 					gomainmenu();
 				}
 			});
		}
		// Same popup as the menu branch, but the confirm button ends the whole process through
		// finishbtm.
		if( v == exit){
			LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
 			View layout = inflater.inflate(R.layout.popup_sell,null);
 			PopupWindow popupWindow = new PopupWindow(inflater.inflate(R.layout.popup_sell, null, false),                          
 					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
 			popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
 			popupWindow.setFocusable(true);
 			TextView advise = (TextView)popupWindow.getContentView().findViewById(R.id.Tv2);
 			Button bt_yes = (Button) popupWindow.getContentView().findViewById(R.id.bt_pp_yes);
 			Button bt_no = (Button) popupWindow.getContentView().findViewById(R.id.bt_pp_no);
 			Button bt_skip = (Button) popupWindow.getContentView().findViewById(R.id.bt_pp_skip);
 			bt_skip.setBackgroundResource(0);
 			bt_skip.setTextColor(0);
 			advise.setText("Are you sure you want to exit the game?");
 			bt_no.setOnClickListener(new View.OnClickListener() {
 				
 				@Override
 				public void onClick(View v) {
 					popupWindow.dismiss();
 					
 				}
 			});
 			bt_skip.setOnClickListener(new View.OnClickListener() {
 				
 				@Override
 				public void onClick(View v) {
 					popupWindow.dismiss();
 				}
 			});
 			bt_yes.setOnClickListener(new View.OnClickListener() {
 				
 				@Override
 				public void onClick(View v) {
 					popupWindow.dismiss();
 					finishbtm();
 				}
 			});
		}
	}
	
	/**
	 * Both choices dismiss the popup and then call advanceGame, so moving on never depends on
	 * rating. If no app handles the market URI, ActivityNotFoundException is caught and a toast is
	 * shown before advancing.
	 */
	public  void rate(){
		LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		View layout = inflater.inflate(R.layout.vote,null);
		PopupWindow popupWindow = new PopupWindow(inflater.inflate(R.layout.vote, null, false),                          
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);
		popupWindow.setFocusable(true);
		Button bt_later = (Button) popupWindow.getContentView().findViewById(R.id.bt_vote_no);
		Button bt_rate= (Button) popupWindow.getContentView().findViewById(R.id.bt_vote_yes);
		bt_later.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();				
				advanceGame();
			}
		});
		bt_rate.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				Uri uri = Uri.parse("market://details?id=" + "mm.bedamanagercomp14");  
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);  
				try {  
					startActivity(goToMarket);  
				} catch (ActivityNotFoundException e) {  
				        Toast.makeText(getApplicationContext(), "Couldn't launch the market", Toast.LENGTH_LONG).show();  
				}
				advanceGame();
			}
		});
	}
	
	/**
	 * Week 23 is checked first, so season end wins over the cup flag. Every branch passes the team
	 * id and finishes this activity, so any later visit to this screen runs onCreate and reloads
	 * all state from the database.
	 */
	public void advanceGame(){
		if (jornada == 23){ //caso estejamos no fim do campeonato
			Intent intent = new  Intent(this, Loading_estrutura.class);
			intent.putExtra("id_player", id_eq_player);
			startActivity(intent);
			finish();
		} else if ( taca == false){
			Intent intent = new Intent(this,Start_Fixture.class);
			intent.putExtra("id_player", id_eq_player);
			startActivity(intent);
			finish();
		}else{
			Intent intent = new Intent(this,Start_fixture_taca.class);
			intent.putExtra("id_player", id_eq_player);
			startActivity(intent);
			finish();
		}
	}
	
	/**
	 * Closes the handlers and finishes this activity, so the main menu starts without this screen
	 * beneath it.
	 */
	public void gomainmenu(){
		Intent intent = new Intent(this,BetheManagerActivity.class);
		sql_equipa.close();
		sql_camp.close();
		sql_taca.close();
		sql_jogador.close();
		sql_treinador.close();
		sql_estadio.close();
		sql_info.close();
		startActivity(intent);
		finish();
	}
	
	/**
	 * Writes the seven tables to unsuffixed files in a fixed order. saveEquipas and saveEstadios
	 * catch their own IOExceptions, but the others can throw, and the first exception that reaches
	 * here skips every later file. For example, a failure in saveInformacoes leaves both result
	 * files unwritten.
	 */
	public void gravar(){
		try 
		{
			saveEquipas("salveiEquipas.txt",this);
			saveTreinadores("salveiTreinadores.txt",this);
			saveJogadores("salveiJogadores.txt",this);
			saveEstadios("salveiEstadios.txt",this);
			saveInformacoes(this,"salveiInfo.txt");
			saveResultados(this,"salveiResultados.txt");
			saveResultados_taca(this,"salveiResultados_taca.txt");
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("GRAVAR0");
		}
	}
	
	/**
	 * Same sequence and failure behavior as gravar, with suffix 1 on every file name; gravar2 to
	 * gravar4 differ only in the suffix and the logged text.
	 */
	public void gravar1(){
		try 
		{
			saveEquipas("salveiEquipas1.txt",this);
			saveTreinadores("salveiTreinadores1.txt",this);
			saveJogadores("salveiJogadores1.txt",this);
			saveEstadios("salveiEstadios1.txt",this);
			saveInformacoes(this,"salveiInfo1.txt");
			saveResultados(this,"salveiResultados1.txt");
			saveResultados_taca(this,"salveiResultados_taca1.txt");
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("GRAVAR1");
		}
	}
	
	public void gravar2(){
		try 
		{
			saveEquipas("salveiEquipas2.txt",this);
			saveTreinadores("salveiTreinadores2.txt",this);
			saveJogadores("salveiJogadores2.txt",this);
			saveEstadios("salveiEstadios2.txt",this);
			saveInformacoes(this,"salveiInfo2.txt");
			saveResultados(this,"salveiResultados2.txt");
			saveResultados_taca(this,"salveiResultados_taca2.txt");
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("GRAVAR2");
		}
	}
	
	public void gravar3(){
		try 
		{
			saveEquipas("salveiEquipas3.txt",this);
			saveTreinadores("salveiTreinadores3.txt",this);
			saveJogadores("salveiJogadores3.txt",this);
			saveEstadios("salveiEstadios3.txt",this);
			saveInformacoes(this,"salveiInfo3.txt");
			saveResultados(this,"salveiResultados3.txt");
			saveResultados_taca(this,"salveiResultados_taca3.txt");
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("OOh GRAVAR3");
		}
	}
	
	public void gravar4(){
		try 
		{
			saveEquipas("salveiEquipas4.txt",this);
			saveTreinadores("salveiTreinadores4.txt",this);
			saveJogadores("salveiJogadores4.txt",this);
			saveEstadios("salveiEstadios4.txt",this);
			saveInformacoes(this,"salveiInfo4.txt");
			saveResultados(this,"salveiResultados4.txt");
			saveResultados_taca(this,"salveiResultados_taca4.txt");
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("OOh GRAVAR4");
		}
	}
	
	/**
	 * The empty click handler is enough, because an AlertDialog dismisses itself when its positive
	 * button is pressed.
	 */
	private void showPopUp1() {

		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Notification");
		helpBuilder.setMessage("Game saved");
		helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});
	
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
}
	
	/**
	 * System.exit ends the whole process right after the closes, without finishing the activity
	 * through the normal lifecycle.
	 */
	public void finishbtm(){
		sql_equipa.close();
		sql_camp.close();
		sql_taca.close();
		sql_jogador.close();
		sql_treinador.close();
		sql_estadio.close();
		sql_info.close();
		System.exit(0);}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// the back key is swallowed on this screen
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// Returning true consumes the event before Activity's default handling, which would
			// otherwise finish this screen.
			return true;
		}
		else{
			return super.onKeyDown(keyCode, event);}
	}
	/**
	 * The lifecycle overrides below only log under tag; none of them loads or releases game state.
	 */
	@Override
	public void onStart() {
	    super.onStart();  // Always call the superclass method first
        Log.d(tag, "In the onStart() event");
	}

	@Override
	public void onRestart() {
	    super.onRestart();  // Always call the superclass method first
        Log.d(tag, "In the onRestart() event");
	}

	@Override
	public void onResume() {
	    super.onResume();  // Always call the superclass method first
        Log.d(tag, "In the onResume() event");
	}

	@Override
	public void onPause() {
	    super.onPause();  // Always call the superclass method first
        Log.d(tag, "In the onPause() event");
	}

	@Override
	public void onStop() {
	    super.onStop();  // Always call the superclass method first
        Log.d(tag, "In the onStop() event");
	}

	@Override
	public void onDestroy() {
	    super.onDestroy();  // Always call the superclass method first
        Log.d(tag, "In the onDestroy() event");
	}
	
	/**
	 * Shown by the save button, which performs no save itself.
	 */
	private void showPopUp2() {

		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Notification");
		helpBuilder.setMessage("Option available only on BTM14´s Complete Version.\n" +
			"Game will save automatically on\nweek 1 and week 12. ");
		helpBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		AlertDialog helpDialog = helpBuilder.create();
		helpDialog.show();
}
	
	/**
	 * Maps columns 0 to 28 of the user's equipas row into the Equipa constructor and turns the
	 * ints in columns 16 and 27 into booleans, where any value other than 1 becomes false. It then
	 * sets the place from column 31 and never reads columns 29 and 30. A matching row must exist,
	 * or eq_user stays null and onCreate fails on its first use.
	 */
	public void fillEquipa(){
		int id, divisao, caixa, pontos, golos_m, golos_s, vitorias, empates, derrotas, bilheteira_weak,
		 bilheteira_year, direitos_tv_weak, direitos_tv_year, merchadising_weak, merchadising_year,
		 salarios_weak, salarios_year, rank, tacas, campeonatos, direitos_tv, adeptos, promocoes,
		 descidas, lugar; 
		boolean isTaca, isCpu;
		String nome, cor_principal, cor_secundaria;
		String query = "SELECT * FROM equipas WHERE id = "+id_eq_player;
		Cursor cursor = sql_equipa.selectQuery(query);
		while(cursor.moveToNext()){
			id = cursor.getInt(0);
			nome = cursor.getString(1);
			cor_principal = cursor.getString(2);
			cor_secundaria = cursor.getString(3);
			divisao = cursor.getInt(4);
			caixa = cursor.getInt(5);
			pontos = cursor.getInt(6);
			golos_m = cursor.getInt(7);
			golos_s = cursor.getInt(8);
			vitorias = cursor.getInt(9);
			empates = cursor.getInt(10);
			derrotas = cursor.getInt(11);
			bilheteira_weak = cursor.getInt(12);
			bilheteira_year = cursor.getInt(13);
			direitos_tv_weak = cursor.getInt(14);
			direitos_tv_year = cursor.getInt(15);
			// This local int hides the taca field only inside the loop; the boolean field is not
			// touched here.
			int taca = cursor.getInt(16);
			if(taca == 1)isTaca = true; else isTaca = false;
			merchadising_weak = cursor.getInt(17);
			merchadising_year = cursor.getInt(18);
			salarios_weak = cursor.getInt(19);
			salarios_year = cursor.getInt(20);
			rank = cursor.getInt(21);
			tacas = cursor.getInt(22);
			campeonatos = cursor.getInt(23);
			direitos_tv = cursor.getInt(24);
			adeptos = cursor.getInt(25);
			promocoes = cursor.getInt(26);
			int cpu = cursor.getInt(27);
			if(cpu == 1)isCpu = true; else isCpu = false;
			descidas = cursor.getInt(28);
			eq_user = new Equipa(id, nome, cor_principal, cor_secundaria, divisao, caixa,
					pontos, golos_m, golos_s, vitorias, empates, derrotas, bilheteira_weak,
					bilheteira_year, direitos_tv_weak, direitos_tv_year, isTaca, merchadising_weak,
					merchadising_year, salarios_weak, salarios_year, rank, tacas, campeonatos,
					direitos_tv, adeptos, promocoes, isCpu, descidas);
			lugar = cursor.getInt(31);
			eq_user.setLugar(lugar);
			}
		cursor.close();
	}
	/**
	 * Returns an empty string when no team has this id. If several rows match, the last row's name
	 * is returned.
	 */
	public String findEquipaRival(int id){
		String nome = "";
		String query2 = "SELECT nome FROM equipas WHERE id = "+id;
		Cursor cursor2 = sql_equipa.selectQuery(query2);
		while(cursor2.moveToNext()){
			nome = cursor2.getString(0);
		}
		cursor2.close();
		return nome;
	}

	/**
	 * Leaves treinador_nome_user unchanged when no coach row shares the team id; with several
	 * rows, the last one wins.
	 */
	public void nomeTreinador(){
		String query = "SELECT nome FROM treinadores WHERE id = "+id_eq_player;
		Cursor cursor = sql_treinador.selectQuery(query);
		while(cursor.moveToNext()){
			treinador_nome_user = cursor.getString(0);
		}
		cursor.close();
	}

	/**
	 * Reads columns 0 to 3 of info. With several rows the last one wins, and with none, all four
	 * fields keep their current values, which are 0 on first creation.
	 */
	public void fillInfo(){
		String query = "SELECT * FROM info";
		Cursor cursor = sql_info.selectQuery(query);
		
		while(cursor.moveToNext()){
			jornada = cursor.getInt(0);
			epoca = cursor.getInt(1);
			id_eq_player = cursor.getInt(2);
			gravacao= cursor.getInt(3);
		}
		cursor.close();
	}
	
	/**
	 * count(*) always yields exactly one row, so the loop assigns once.
	 */
	public void n_jogosTaca(){
		String query = "SELECT count(*) FROM resultados_taca WHERE realizado = 1 ";
		Cursor cursor = sql_taca.selectQuery(query);
		
		while(cursor.moveToNext()){
			n_jogos_taca = cursor.getInt(0);
		}
		cursor.close();
	}

	/**
	 * Both ids are concatenated straight into the SQL. The last matching row wins, and when no row
	 * matches, id_casa and id_fora keep their previous values, which are 0 on first creation.
	 */
	public void jogo_campeonato(){
		String query = "SELECT id_casa, id_fora FROM resultados WHERE semana =  "+jornada+" and (id_casa = "+id_eq_player+" or id_fora = "+id_eq_player+")";
    	Cursor cursor = sql_camp.selectQuery(query);
    	
    	while(cursor.moveToNext()){
    		id_casa = cursor.getInt(0);
    		id_fora = cursor.getInt(1);
    	}
    	cursor.close();
	}
	
	/**
	 * MODE_PRIVATE replaces any existing file of the same name in the app's own storage.
	 * Each stadium row becomes one pipe-separated line holding columns 0 to 9 in table order.
	 */
	public void saveEstadios(String filename,Context c) throws IOException{
		// openFileOutput runs inside the try here, so even a failure to create the file is only
		// logged, and gravar carries on with the next table.
		try{
			OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
			String query = "SELECT  * FROM estadios";
		    Cursor cursor= sql_estadio.selectQuery(query);
	        while(cursor.moveToNext()){
	        	out.write(cursor.getInt(0)+"|"+cursor.getString(1)+"|"+cursor.getInt(2)+"|"+cursor.getInt(3)+"|"+
	        			cursor.getInt(4)+"|"+cursor.getInt(5)+"|"+cursor.getInt(6)+"|"+cursor.getInt(7)+"|"+cursor.getInt(8)+
	        			"|"+cursor.getInt(9)+"\n");
	        }
	        cursor.close();
	        out.close();
		}catch(IOException e){System.out.println("error on saveEstad");}
	}
	/**
	 * Writes columns 0 to 28 in order, one pipe-separated line per team. Columns 16 and 27 are
	 * written as true or false text using the same rule fillEquipa applies, where only 1 means
	 * true. Every IOException is caught here, so gravar continues with the next file.
	 */
	public void saveEquipas(String filename,Context c) throws IOException
	{
		try {
    		OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
    		String query = "SELECT  * FROM equipas";
    		Cursor cursor= sql_equipa.selectQuery(query);
    		while(cursor.moveToNext()){
    			boolean isTaca,isCpu;
    			int taca = cursor.getInt(16);
    			if(taca == 1)isTaca = true; else isTaca = false;
    			int cpu = cursor.getInt(27);
    			if(cpu == 1)isCpu = true; else isCpu = false;
    			out.write(cursor.getInt(0)+"|"+cursor.getString(1)+"|"+cursor.getString(2)+"|"+cursor.getString(3)+"|"+
    			cursor.getInt(4)+"|"+cursor.getInt(5)+"|"+cursor.getInt(6)+"|"+cursor.getInt(7)+"|"+cursor.getInt(8)+
    			"|"+cursor.getInt(9)+"|"+cursor.getInt(10)+"|"+cursor.getInt(11)+"|"+cursor.getInt(12)+"|"+cursor.getInt(13)+
    			"|"+cursor.getInt(14)+"|"+cursor.getInt(15)+"|"+isTaca+"|"+cursor.getInt(17)+"|"+cursor.getInt(18)+
    			"|"+cursor.getInt(19)+"|"+cursor.getInt(20)+"|"+cursor.getInt(21)+"|"+cursor.getInt(22)+"|"+
    			cursor.getInt(23)+"|"+cursor.getInt(24)+"|"+cursor.getInt(25)+"|"+cursor.getInt(26)+"|"+isCpu+
    			"|"+cursor.getInt(28)+"\n");
    		}
    		cursor.close();
    		out.close();
		} catch (IOException e) {System.out.println("error on saveEquipas");
		}
	}

	/**
	 * Fields come out as columns 0 to 9, then 11 to 14, then 15 as a double, then 10, 16 and 17,
	 * so column 10 lands in the sixteenth field. The file is opened outside the try, so a failure
	 * to open it reaches gravar, while write failures are caught here.
	 */
	public void saveJogadores(String filename,Context c) throws IOException{
		
		OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
		try {
    		String query = "SELECT  * FROM jogadores";
    		Cursor cursor= sql_jogador.selectQuery(query);
            while (cursor.moveToNext()){
            	out.write(cursor.getInt(0)+"|"+cursor.getInt(1)+"|"+cursor.getString(2)+"|"+cursor.getString(3)+
            			"|"+cursor.getInt(4)+"|"+cursor.getInt(5)+"|"+cursor.getInt(6)+"|"+cursor.getInt(7)+"|"+cursor.getInt(8)+
            			"|"+cursor.getInt(9)+"|"+cursor.getInt(11)+"|"+cursor.getInt(12)+"|"+cursor.getInt(13)+"|"+cursor.getInt(14)+
            			"|"+cursor.getDouble(15)+"|"+cursor.getInt(10)+"|"+cursor.getInt(16)+"|"+cursor.getInt(17)+"\n");
            }
            cursor.close();
            out.close();
		} catch (IOException e) { System.out.println("error on saveJogadores");}
	}
		    
	/**
	 * Writes columns 1 and 2 first, then the id from column 0, then columns 3 to 12. For example,
	 * a row with id 5 puts 5 in the third field. Open failures propagate to gravar; write failures
	 * are caught here.
	 */
	public void saveTreinadores(String filename,Context c) throws IOException{
		
		OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
		try {
    		String query = "SELECT  * FROM treinadores";
    		Cursor cursor= sql_treinador.selectQuery(query);
            while (cursor.moveToNext()){
            	out.write(cursor.getString(1)+"|"+cursor.getString(2)+"|"+cursor.getInt(0)+"|"+
            			cursor.getInt(3)+"|"+cursor.getInt(4)+"|"+cursor.getInt(5)+"|"+cursor.getInt(6)+"|"+
            			cursor.getInt(7)+"|"+cursor.getInt(8)+"|"+cursor.getInt(9)+"|"+cursor.getInt(10)+
            			"|"+cursor.getInt(11)+"|"+cursor.getInt(12)+"\n");
            }
            cursor.close();
            out.close();
		} catch (IOException e) { System.out.println("error on saveTreinadores");}
	}

	/**
	 * Writes one line from the fields fillInfo loaded, not from a fresh query. finally closes the
	 * writer even when write throws, and the exception still reaches gravar.
	 */
	public void saveInformacoes(Context c,String filename) throws IOException{
    	     
	    OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
	    try {
	    	out.write(jornada+"|"+epoca+"|"+id_eq_player+"|"+gravacao+"\n");
	    } finally {
	    	out.close();}
    }
	
	/**
	 * Only rows with realizado = 1 are selected, so every line ends with a literal true field
	 * followed by a trailing pipe. Columns are written in the order 0, 1, 4, 5, 3, 6, 7, 8.
	 */
	public void saveResultados(Context c,String filename) throws IOException{
    	     
	    OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
	    try {
	    	String query = "SELECT  * FROM resultados WHERE realizado = 1";
    		Cursor cursor= sql_camp.selectQuery(query);
            while (cursor.moveToNext()){  
    	    	out.write(cursor.getInt(0)+"|"+cursor.getInt(1)+"|"+cursor.getInt(4)+"|"+cursor.getInt(5)
    	    			+"|"+cursor.getInt(3)+"|"+cursor.getInt(6)+"|"+cursor.getInt(7)+"|"+cursor.getInt(8)+
    	    			"|true|"+
    	    			"\n");
            }
            cursor.close();
	    } finally {
	    	out.close();}
    }
	
	/**
	 * Unlike saveResultados, this reads every cup row and lets column 2 decide the flag: 1 writes
	 * true, 0 writes false, and any other value writes no line. Field order matches
	 * saveResultados.
	 */
	public void saveResultados_taca(Context c,String filename) throws IOException{
	    OutputStreamWriter out = new OutputStreamWriter(c.openFileOutput(filename, Context.MODE_PRIVATE));
	    try {
	    	String query = "SELECT  * FROM resultados_taca";
    		Cursor cursor= sql_taca.selectQuery(query);
            while (cursor.moveToNext()){
            	if(cursor.getInt(2) == 1) {
        	    		out.write(cursor.getInt(0)+"|"+cursor.getInt(1)+"|"+cursor.getInt(4)+"|"+cursor.getInt(5)
        	    				+"|"+cursor.getInt(3)+"|"+cursor.getInt(6)+"|"+cursor.getInt(7)+"|"+cursor.getInt(8)+
        	    				"|true|"+
        	    				"\n");
            	}if (cursor.getInt(2) == 0){
            		out.write(cursor.getInt(0)+"|"+cursor.getInt(1)+"|"+cursor.getInt(4)+"|"+cursor.getInt(5)
        	    			+"|"+cursor.getInt(3)+"|"+cursor.getInt(6)+"|"+cursor.getInt(7)+"|"+cursor.getInt(8)+
        	    			"|false|"+
        	    			"\n");
            	}
            }
            cursor.close();
	    } finally {
	    	out.close();}
    }
		
	/**
	 * The isLoaded check means a call before loading finishes does nothing.
	 */
	public void displayInterstitial(){
        if (interstitial.isLoaded()) {
                  interstitial.show();
            }
	}

}
