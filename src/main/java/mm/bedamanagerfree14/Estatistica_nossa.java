/*
 * Shows a season summary for the player's team: name, division, position, goals for and against,
 * average home attendance, cash and the three leading scorers. All values are read from the shared
 * Estrutura held by the application object. The team name also gets a background chosen by team
 * id. The skip button moves on to Fim_epoca and closes this screen, and the back key is swallowed
 * so it cannot be left any other way.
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

import java.text.NumberFormat;

public class Estatistica_nossa extends Activity implements View.OnClickListener{
	private Estrutura e;
	//labels
	protected TextView equipa;
	protected TextView divisao;
	protected TextView posicao;
	protected TextView gs;
	protected TextView gc;
	protected TextView assistencia;
	protected TextView financas;
	
	protected TextView m1_name;
	protected TextView m1;
	protected TextView m2_name;
	protected TextView m2;
	protected TextView m3_name;
	protected TextView m3;
	protected Button skip; 

	 @Override
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
			setContentView(R.layout.estatistica_nossa);
		// The same Estrutura instance is shared across screens through the application object, so
		// the values shown are whatever earlier screens left in it.
		e=((PassarEstrutura) this.getApplication()).getSomeVariable();
		
		equipa=(TextView)findViewById(R.id.est_nossa_team);
		divisao=(TextView)findViewById(R.id.est_nossa_lb_div);
		posicao=(TextView)findViewById(R.id.est_nossa_lb_pos);
		gs=(TextView)findViewById(R.id.est_nossa_lb_gs);
		gc=(TextView)findViewById(R.id.est_nossa_lb_gc);
		assistencia=(TextView)findViewById(R.id.est_nossa_lb_at);
		financas=(TextView)findViewById(R.id.est_nossa_lb_fin);
		
		m1_name=(TextView)findViewById(R.id.est_nossa_tb_lb_name1);
		
		m1=(TextView)findViewById(R.id.est_nossa_tb_lb_1);
		m2_name=(TextView)findViewById(R.id.est_nossa_tb_lb_name2);
		m2=(TextView)findViewById(R.id.est_nossa_tb_lb_2);
		m3_name=(TextView)findViewById(R.id.est_nossa_tb_lb_name3);
		m3=(TextView)findViewById(R.id.est_nossa_tb_lb_3);
		skip=(Button)findViewById(R.id.est_nossa_bt_skip);
		
		equipa.setText(e.db.getEquipa(e.getId_player()).getNome());
		// Color.parseColor throws IllegalArgumentException if the team's secondary colour string
		// cannot be parsed.
		equipa.setTextColor(Color.parseColor(e.db.getEquipa(e.getId_player()).getCorSecundaria()));
		
		divisao.setText(" Division "+Integer.toString(e.db.getEquipa(e.getId_player()).getDivisao()));
		posicao.setText(" "+Integer.toString(e.db.getEquipa(e.getId_player()).getLugar()));
		
		gs.setText(" "+Integer.toString(e.db.getEquipa(e.getId_player()).getGolos_marcados()));
		gc.setText(" "+Integer.toString(e.db.getEquipa(e.getId_player()).getGolos_sofridos()));
		
		// Reads the team through the id_eq_player field rather than getId_player(). The cast
		// truncates the fractional average before formatting with the locale's grouping
		// separators.
		assistencia.setText(" "+NumberFormat.getIntegerInstance().format((int)e.db.getEquipa(e.id_eq_player).getEstadio().getMedia_espectadores_epoca()));
		
		financas.setText(" "+NumberFormat.getIntegerInstance().format(e.db.getEquipa(e.getId_player()).getEurosCaixa()));
		
		// Indexes 0 to 2 assume the sorted scorer list has at least three players; a shorter list
		// throws IndexOutOfBoundsException. The list is fetched again for every label.
		m1_name.setText(" "+e.db.getEquipa(e.getId_player()).getSortGolos_myTeam().get(0).getNome());
		m1.setText(" "+Integer.toString(e.db.getEquipa(e.getId_player()).getSortGolos_myTeam().get(0).getGolos_epoca()));
		m2_name.setText(" "+e.db.getEquipa(e.getId_player()).getSortGolos_myTeam().get(1).getNome());
		m2.setText(" "+Integer.toString(e.db.getEquipa(e.getId_player()).getSortGolos_myTeam().get(1).getGolos_epoca()));
		m3_name.setText(" "+e.db.getEquipa(e.getId_player()).getSortGolos_myTeam().get(2).getNome());
		m3.setText(" "+Integer.toString(e.db.getEquipa(e.getId_player()).getSortGolos_myTeam().get(2).getGolos_epoca()));
		
		skip.setOnClickListener(this);
		
		// Ids 1 to 48 each appear in exactly one of these independent checks, so at most one
		// background is set. Any other id keeps the background from the layout.
		if(e.id_eq_player ==14||e.id_eq_player ==30){equipa.setBackgroundResource(R.drawable.chourico_darkred);}
		if(e.id_eq_player ==3 ||e.id_eq_player ==15||e.id_eq_player ==17||e.id_eq_player ==29||e.id_eq_player ==31||e.id_eq_player ==32||e.id_eq_player ==36||e.id_eq_player ==37||e.id_eq_player ==39||e.id_eq_player ==40||e.id_eq_player ==42||e.id_eq_player ==46||e.id_eq_player ==48){equipa.setBackgroundResource(R.drawable.chou_branco);}
		if(e.id_eq_player ==2 ||e.id_eq_player ==7||e.id_eq_player ==10||e.id_eq_player ==13||e.id_eq_player ==12||e.id_eq_player ==18||e.id_eq_player ==19||e.id_eq_player ==25||e.id_eq_player ==28||e.id_eq_player ==41){equipa.setBackgroundResource(R.drawable.chou_vermelho);}
		if(e.id_eq_player ==8 ){equipa.setBackgroundResource(R.drawable.chou_amarelo);}
		if(e.id_eq_player ==5 ||e.id_eq_player ==20||e.id_eq_player ==24||e.id_eq_player ==16){equipa.setBackgroundResource(R.drawable.chou_azul_claro);}
		if(e.id_eq_player ==6 ||e.id_eq_player ==9||e.id_eq_player ==22||e.id_eq_player ==26||e.id_eq_player ==35||e.id_eq_player ==38||e.id_eq_player ==47){equipa.setBackgroundResource(R.drawable.chou_azul_porto);}
		if(e.id_eq_player ==1 ||e.id_eq_player ==11||e.id_eq_player ==33){equipa.setBackgroundResource(R.drawable.chou_barcelona);}
		if(e.id_eq_player ==27){equipa.setBackgroundResource(R.drawable.chou_laranja);}
		if(e.id_eq_player ==4 ||e.id_eq_player ==23||e.id_eq_player ==43){equipa.setBackgroundResource(R.drawable.choupreto);}
		if(e.id_eq_player ==21||e.id_eq_player ==44){equipa.setBackgroundResource(R.drawable.chou_roxo);}
		if(e.id_eq_player ==34||e.id_eq_player ==45){equipa.setBackgroundResource(R.drawable.chou_verde);}
	}
	public void onClick(View v){
		// Starts the next end-of-season screen and finishes this one, so it is not left on the
		// back stack.
		if(v==skip){
	    	Intent i;
	    		i =new Intent(Estatistica_nossa.this,Fim_epoca.class);
	    		startActivity(i);
	    		finish();}
	}
	 public boolean onKeyDown(int keyCode, KeyEvent event){
			// Returning true consumes the back key; every other key goes to the default handling.
			if(keyCode == KeyEvent.KEYCODE_BACK) {
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}

}
