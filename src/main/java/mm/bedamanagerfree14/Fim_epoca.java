/*
 * Lists team names drawn from the four division lists in the shared Estrutura, using the first two
 * entries and the entries at indexes 10 and 11. Each label group shows teams taken from the
 * neighbouring divisions' lists. The skip button leads to Winning_teams and closes this screen,
 * and the back key is consumed.
 */
package mm.bedamanagerfree14;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Fim_epoca extends Activity implements View.OnClickListener {
	private Estrutura e;
	
	//LABELS
	protected TextView divisao1_1;
	protected TextView divisao1_2;
	protected TextView divisao2_1;
	protected TextView divisao2_2;
	protected TextView divisao2_3;
	protected TextView divisao2_4;
	protected TextView divisao3_1;
	protected TextView divisao3_2;
	protected TextView divisao3_3;
	protected TextView divisao3_4;
	protected TextView divisao4_1;
	protected TextView divisao4_2;
	protected Button bt_skip;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fim_epoca);
		e=((PassarEstrutura) this.getApplication()).getSomeVariable();
		divisao1_1=(TextView)findViewById(R.id.fim_epoca_1div_1);
		divisao1_2=(TextView)findViewById(R.id.fim_epoca_1div_2);
		divisao2_1=(TextView)findViewById(R.id.fim_epoca_2div_1);
		divisao2_2=(TextView)findViewById(R.id.fim_epoca_2div_2);
		divisao2_3=(TextView)findViewById(R.id.fim_epoca_2div_3);
		divisao2_4=(TextView)findViewById(R.id.fim_epoca_2div_4);
		divisao3_1=(TextView)findViewById(R.id.fim_epoca_3div_1);
		divisao3_2=(TextView)findViewById(R.id.fim_epoca_3div_2);
		divisao3_3=(TextView)findViewById(R.id.fim_epoca_3div_3);
		divisao3_4=(TextView)findViewById(R.id.fim_epoca_3div_4);
		divisao4_1=(TextView)findViewById(R.id.fim_epoca_4div_1);
		divisao4_2=(TextView)findViewById(R.id.fim_epoca_4div_2);
		bt_skip=(Button)findViewById(R.id.fim_epoca_bt_skip);
		
		bt_skip.setOnClickListener(this);

			// Each division list must hold at least 12 teams for indexes 10 and 11, otherwise get
			// throws IndexOutOfBoundsException. The order of these lists, set elsewhere, decides
			// which teams appear. Division 4 supplies only its first two entries and division 1
			// only entries 10 and 11.
			divisao1_1.setText(e.db.getDivisao_2().get(0).getNome());
			divisao1_2.setText(e.db.getDivisao_2().get(1).getNome());
			divisao2_1.setText(e.db.getDivisao_1().get(10).getNome());
			divisao2_2.setText(e.db.getDivisao_1().get(11).getNome());
			divisao2_3.setText(e.db.getDivisao_3().get(0).getNome());
			divisao2_4.setText(e.db.getDivisao_3().get(1).getNome());
			divisao3_1.setText(e.db.getDivisao_2().get(10).getNome());
			divisao3_2.setText(e.db.getDivisao_2().get(11).getNome());
			divisao3_3.setText(e.db.getDivisao_4().get(0).getNome());
			divisao3_4.setText(e.db.getDivisao_4().get(1).getNome());
			divisao4_1.setText(e.db.getDivisao_3().get(10).getNome());
			divisao4_2.setText(e.db.getDivisao_3().get(11).getNome());	
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Consuming back means skip is the only way forward from this screen.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	public void onClick(View v){
		// Finishing after startActivity removes this screen from the back stack once Winning_teams
		// opens.
		if(v==(bt_skip)){
			
	    	Intent i;
	   		i =new Intent(Fim_epoca.this,Winning_teams.class);
    		startActivity(i);
    		finish();
		}
	}
}
