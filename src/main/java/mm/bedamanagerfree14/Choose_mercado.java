package mm.bedamanagerfree14;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

public class Choose_mercado extends Activity implements View.OnClickListener {
	private int result_num = 0;

	SqlHandler_jogador sql_jogador;

	protected TextView result;
	private ListView list;

	protected Button bt_ok;

	private Button bt_back;
	private ArrayList<String> nomes = new ArrayList<String>();
	private ArrayList<Integer> id_e = new ArrayList<Integer>();
	private ArrayList<Integer> id_j = new ArrayList<Integer>();
	private ArrayList<Integer> salarios = new ArrayList<Integer>();
	private ArrayList<String> posicoes = new ArrayList<String>();

	private ArrayList<String> nomes2 = new ArrayList<String>();
	private ArrayList<Integer> id_e2 = new ArrayList<Integer>();
	private ArrayList<Integer> id_j2 = new ArrayList<Integer>();
	private ArrayList<Integer> salarios2 = new ArrayList<Integer>();
	private ArrayList<String> posicoes2 = new ArrayList<String>();
	private ArrayList<String> clubs = new ArrayList<String>();

	private String txt;
	private String nome_sem_acentos;
	private int id_eq_player;
	private int id_equipa;
	private int id_jogador;
	private String pos_jogador;
	private int ngk, ndef, nmed, natk, ntotal, ntotal_mine;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_mercado);

		// The launching intent must carry extras, or getExtras() returns null and this throws.
		this.id_eq_player = getIntent().getExtras().getInt("id_player");

		// Create object for SqlHandler
		sql_jogador = new SqlHandler_jogador(this);
		// Chama a funcao que preenche os stats dos jogadores
		fillStats();

		// OK button
		bt_ok = (Button) findViewById(R.id.bt_OK);

		// Exit button
		bt_back = (Button) findViewById(R.id.choose_merc_exit);

		// Result TextView
		result = (TextView) findViewById(R.id.choose_merc_result);
		bt_ok.setOnClickListener(this);

		bt_back.setOnClickListener(this);

		list = (ListView) findViewById(R.id.choose_merc_ListView);

		// The result lists are still empty here, so the list starts blank until OK is pressed.
		list.setAdapter(new MyCustomAdapterContract_transf(this, clubs, id_e2,
				id_j2, nomes2, posicoes2, salarios2));

	}

	// Fim do Oncreate

	public void onClick(View v) {
		String[] lines;
		EditText et = (EditText) findViewById(R.id.Your_offer);
		txt = et.getText().toString();

		// The result lists are rebuilt from the full lists on every click.
		nomes2.clear();
		id_e2.clear();
		id_j2.clear();
		salarios2.clear();
		posicoes2.clear();
		// Names spanning more than one line are rejected
		lines = txt.split("\r\n|\r|\n");
		if (lines.length > 1) {
			et.setText("");
			showPopUp5();
		} else {
			if (txt.contains("\n")) {
				et.setText("");
				showPopUp5();
			}

		}

		for (int i = 0; i < nomes.size(); i++) {
			nome_sem_acentos = removeAccents(nomes.get(i));

			// Both sides are lowercased for the partial matches, so "mul" and "MUL" match
			// "Müller" through the accent-free name. An empty query matches every name, since
			// contains("") is always true.
			if (txt.equalsIgnoreCase(nomes.get(i))
					|| nomes.get(i).contains(txt)
					|| nomes.get(i).toLowerCase().contains(txt.toLowerCase())
					|| txt.equalsIgnoreCase(nome_sem_acentos) || nome_sem_acentos.contains(txt)
					|| nome_sem_acentos.toLowerCase().contains(txt.toLowerCase())) {
				// The five result lists are filled together so each index describes one player, as
				// the adapter expects.
				nomes2.add(nomes.get(i));
				id_e2.add(id_e.get(i));
				id_j2.add(id_j.get(i));
				salarios2.add(salarios.get(i));
				posicoes2.add(posicoes.get(i));
			}
		}

		// Both buttons run the filter above, but only OK shows its results.
		if (v == bt_ok) {

			fillClubs();
			list.setAdapter(new MyCustomAdapterContract_transf(this, clubs,
					id_e2, id_j2, nomes2, posicoes2, salarios2));

			result_num = nomes2.size();
			if (result_num == 1)
				result.setText(Integer.toString(result_num) + " Result");
			else
				result.setText(Integer.toString(result_num) + " Results");

		}

		if (v == bt_back) {

			Intent i = new Intent(this, main_game.class);
			// The database handler is closed before leaving, as goNegociate also does.
			sql_jogador.close();
			startActivity(i);
			finish();
		}

	}

	// Method to remove accents from text
	private static final String PLAIN_ASCII = "AaEeIiOoUu" // grave
			+ "AaEeIiOoUuYy" // acute
			+ "AaEeIiOoUuYy" // circumflex
			+ "AaOoNn" // tilde
			+ "AaEeIiOoUuYy" // umlaut
			+ "Aa" // ring
			+ "Cc" // cedilla
			+ "OoUu" // double acute
	;

	private static final String UNICODE = "\u00C0\u00E0\u00C8\u00E8\u00CC\u00EC\u00D2\u00F2\u00D9\u00F9\u00C1\u00E1\u00C9\u00E9\u00CD\u00ED\u00D3\u00F3\u00DA\u00FA\u00DD\u00FD\u00C2\u00E2\u00CA\u00EA\u00CE\u00EE\u00D4\u00F4\u00DB\u00FB\u0176\u0177\u00C3\u00E3\u00D5\u00F5\u00D1\u00F1\u00C4\u00E4\u00CB\u00EB\u00CF\u00EF\u00D6\u00F6\u00DC\u00FC\u0178\u00FF\u00C5\u00E5\u00C7\u00E7\u0150\u0151\u0170\u0171";

	/**
	 * Maps each char found in UNICODE to the char at the same index in PLAIN_ASCII, so "Müller"
	 * becomes "Muller". Both strings hold 60 chars in matching group order; adding to one without
	 * the other shifts every later mapping. Null gives null, and text with no mapped char is
	 * returned as the same instance.
	 */
	public static String removeAccents(String text) {
		if (text != null) {
			StringBuilder sb = new StringBuilder(text.length());
			int n = text.length();
			boolean changed = false;
			for (int i = 0; i < n; i++) {
				char c = text.charAt(i);
				int pos = UNICODE.indexOf(c);
				if (pos > -1) {
					changed = true;
					sb.append(PLAIN_ASCII.charAt(pos));
				} else
					sb.append(c);
			}
			if (changed) {
				text = sb.toString();
			}

			return text;
		}
		return null;
	}

	// safe exit
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is consumed, so the exit button is the only way back to main_game.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void showPopUp5() {

		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder.setMessage("Invalid Name");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		// Remember, create doesn't show the dialog
		AlertDialog helpDialog = helpBuilder.create();

		helpDialog.show();

	}

	public void onClicklv(View v) {

		final TableRow vwParentRow = (TableRow) v.getParent();

		// Expects the tapped view to sit in a TableRow whose fifth child is the button; any other
		// view in the row does nothing.
		Button btnChild = (Button) vwParentRow.getChildAt(4);

		// Action to take
		if (v == btnChild) {
			showPopUp6();
		}

	}

	/**
	 * Codes other than 1 to 6, including 0, show nothing.
	 */
	public void abortTransf_txt(int idError) {

		if (idError == 6) {
			AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
			helpBuilder.setTitle("Warning!");
			helpBuilder
					.setMessage("CAN´T BUY!\n The player's team has a minimum of 2 goalkeepers");
			helpBuilder.setPositiveButton("Close",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					});

			// Remember, create doesn't show the dialog
			AlertDialog helpDialog = helpBuilder.create();

			helpDialog.show();

		} else {
			if (idError == 1) {
				AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
				helpBuilder.setTitle("Warning!");
				helpBuilder
						.setMessage("CAN´T BUY!\n The player's team has a minimum of 18 players");
				helpBuilder.setPositiveButton("Close",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});

				// Remember, create doesn't show the dialog
				AlertDialog helpDialog = helpBuilder.create();

				helpDialog.show();
			} else {
				if (idError == 2) {
					AlertDialog.Builder helpBuilder = new AlertDialog.Builder(
							this);
					helpBuilder.setTitle("Warning!");
					helpBuilder
							.setMessage("CAN´T BUY!\nThe player's team has a minimum of 5 defenders");
					helpBuilder.setPositiveButton("Close",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
								}
							});

					// Remember, create doesn't show the dialog
					AlertDialog helpDialog = helpBuilder.create();

					helpDialog.show();
				} else {
					if (idError == 3) {
						AlertDialog.Builder helpBuilder = new AlertDialog.Builder(
								this);
						helpBuilder.setTitle("Warning!");
						helpBuilder
								.setMessage("CAN´T BUY!\nThe player's team has a minimum of 5 midfielders");
						helpBuilder.setPositiveButton("Close",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
									}
								});

						// Remember, create doesn't show the dialog
						AlertDialog helpDialog = helpBuilder.create();

						helpDialog.show();
					} else {
						if (idError == 4) {
							AlertDialog.Builder helpBuilder = new AlertDialog.Builder(
									this);
							helpBuilder.setTitle("Warning!");
							helpBuilder
									.setMessage("CAN´T BUY!\nThe player's team has a minimum of 3 forwards");
							helpBuilder.setPositiveButton("Close",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									});

							// Remember, create doesn't show the dialog
							AlertDialog helpDialog = helpBuilder.create();

							helpDialog.show();
						} else {

							if (idError == 5) {
								AlertDialog.Builder helpBuilder = new AlertDialog.Builder(
										this);
								helpBuilder.setTitle("Warning!");
								helpBuilder
										.setMessage("CAN´T BUY!\nYou can't have more than 25 players");
								helpBuilder.setPositiveButton("Close",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
											}
										});

								// Remember, create doesn't show the dialog
								AlertDialog helpDialog = helpBuilder.create();

								helpDialog.show();

							}

						}
					}
				}
			}
		}

	}

	private void showPopUp6() {

		AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
		helpBuilder.setTitle("Warning!");
		helpBuilder
				.setMessage("This option is only available in the complete version");
		helpBuilder.setPositiveButton("Close",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		// Remember, create doesn't show the dialog
		AlertDialog helpDialog = helpBuilder.create();

		helpDialog.show();

	}

	/*
	 * Funcao que devolve 0 se puder efetuar a transferencia ou um "idError" de
	 * 1 a 6 caso contrario, sendo que o "idError" define a causa de nao poder
	 * efetuar a transferencia. Alem disso verifica se a equipa do jogador pode
	 * ficar abaixo do numero minimo de jogadores de alguma das posicoes se
	 * fizesse a contratacao do jogador
	 */
	public int condicoesTransf() {
		// Needs equipa_do_jogador called first: id_equipa and pos_jogador come from it, and a null
		// pos_jogador throws here. The first failing check wins, and each code selects a message
		// in abortTransf_txt.
		int idError = 0;
		numPositions();

		// ntotal counts the selling team before the sale, so 19 leaves 18 and passes, while 18 or
		// fewer gives error 1.
		if (ntotal < 19)
			idError = 1;
		else {
			if (pos_jogador.equals("DEF") && ndef == 5)
				idError = 2;
			else {
				if (pos_jogador.equals("MED") && nmed == 5)
					idError = 3;
				else {
					if (pos_jogador.equals("ATK") && natk == 3)
						idError = 4;
					else {
						if (pos_jogador.equals("GK") && ngk == 2)
							idError = 6;
						else {
							// ntotal_mine counts every row of the player's own team, whatever its
							// position, unlike ntotal.
							if (ntotal_mine >= 25)
								idError = 5;
						}
					}
				}
			}
		}

		return idError;
	}

	/*
	 * Funcao que inicia a activity de negociacao da compra do jogador
	 */
	public void goNegociate() {
		// This activity is not finished, so it stays on the stack with its handler already closed.
		Intent i = new Intent(this, Player_buy_tmarket.class);
		i.putExtra("id_player", this.id_eq_player);
		i.putExtra("id_j", this.id_jogador);
		i.putExtra("id_e", this.id_equipa);
		sql_jogador.close();
		startActivity(i);
	}

	/*
	 * Funcao que preenche os vetores com a informacao dos stats dos jogadores
	 */
	public void fillStats() {

		// Only players of other teams are loaded, so the player's own squad never appears in a
		// search.
		String query = "SELECT id_eq, id_jog, nome, posicao, salario FROM jogadores WHERE id_eq <> "
				+ this.id_eq_player;

		Cursor cursor = sql_jogador.selectQuery(query);

		// Fills the five lists in step; they must stay the same length for the search loop's
		// shared index.
		while (cursor.moveToNext()) {
			this.id_e.add(cursor.getInt(0));
			this.id_j.add(cursor.getInt(1));
			this.nomes.add(cursor.getString(2));
			this.posicoes.add(cursor.getString(3));
			this.salarios.add(cursor.getInt(4));
		}

		// Close cursor
		cursor.close();

	}

	/*
	 * Funcao que permite obter a equipa do jogador com o id "id", e posicao do
	 * jogador com o id "id"
	 */
	public void equipa_do_jogador(int id) {
		// Takes the first row with this player id; if none matches, id_jogador, id_equipa and
		// pos_jogador keep their earlier values.
		int i;
		for (i = 0; i < id_j.size(); i++) {
			if (id == id_j.get(i)) {
				this.id_jogador = id;
				this.id_equipa = id_e.get(i);
				this.pos_jogador = posicoes.get(i);
				break;
			}
		}
	}

	/*
	 * Funcao que preenche as variaveis associadas às posicoes existentes para a
	 * equipa do jogador e coloca as variaveis com o número total de jogadores
	 * por posicao
	 */
	public void numPositions() {
		// A count query always returns exactly one row, so each loop below assigns its field once.
		String query = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "
				+ this.id_equipa + " and posicao = 'GK' ";

		Cursor cursor = sql_jogador.selectQuery(query);

		while (cursor.moveToNext()) {
			this.ngk = cursor.getInt(0);
		}

		// Close cursor
		cursor.close();

		String query2 = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "
				+ this.id_equipa + " and posicao = 'DEF' ";

		Cursor cursor2 = sql_jogador.selectQuery(query2);

		while (cursor2.moveToNext()) {
			this.ndef = cursor2.getInt(0);
		}

		// Close cursor
		cursor2.close();

		String query3 = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "
				+ this.id_equipa + " and posicao = 'MED' ";

		Cursor cursor3 = sql_jogador.selectQuery(query3);

		while (cursor3.moveToNext()) {
			this.nmed = cursor3.getInt(0);
		}

		// Close cursor
		cursor3.close();

		String query4 = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "
				+ this.id_equipa + " and posicao = 'ATK' ";

		Cursor cursor4 = sql_jogador.selectQuery(query4);

		while (cursor4.moveToNext()) {
			this.natk = cursor4.getInt(0);
		}

		// Close cursor
		cursor4.close();

		// Numero total de jogadores
		this.ntotal = ngk + ndef + nmed + natk;

		// Total de jogadores da minha equipa
		String query5 = "SELECT count(id_jog) FROM jogadores WHERE id_eq = "
				+ this.id_eq_player;

		Cursor cursor5 = sql_jogador.selectQuery(query5);

		while (cursor5.moveToNext()) {
			this.ntotal_mine = cursor5.getInt(0);
		}

		// Close cursor
		cursor5.close();
	}

	/*
	 * Funcao que preenche o vetor clubs com os nomes dos clubes
	 */
	public void fillClubs() {

		// Preencher o vetor com o nome dos clubes
		this.clubs.add("FC Barcelona");
		this.clubs.add("Bayern München");
		this.clubs.add("Real Madrid FC");
		this.clubs.add("Juventus FC");
		this.clubs.add("Manchester City");
		this.clubs.add("Chelsea FC");
		this.clubs.add("Manchester United");
		this.clubs.add("Borussia Dortmund");
		this.clubs.add("Internazionale FC");
		this.clubs.add("AC Milan");
		this.clubs.add("Paris Saint-Germain");
		this.clubs.add("Arsenal FC");
		this.clubs.add("Atlético de Madrid");
		this.clubs.add("AS Roma");
		this.clubs.add("Tottenham Hotspur");
		this.clubs.add("SSC Napoli");
		this.clubs.add("Valencia FC");
		this.clubs.add("SL Benfica");
		this.clubs.add("Liverpool FC");
		this.clubs.add("FC Zenit");
		this.clubs.add("ACF Fiorentina");
		this.clubs.add("FC Porto");
		this.clubs.add("Newcastle United");
		this.clubs.add("SS Lazio");
		this.clubs.add("Athletic Bilbao");
		this.clubs.add("Everton FC");
		this.clubs.add("Shakhtar Donetsk");
		this.clubs.add("Galatasaray SK");
		this.clubs.add("Sevilla FC");
		this.clubs.add("FC Rubin Kazan");
		this.clubs.add("FC Dynamo Kyiv");
		this.clubs.add("Ol. de Marseille");
		this.clubs.add("Fenerbahce SK");
		this.clubs.add("Celtic FC");
		this.clubs.add("FC Schalke 04");
		this.clubs.add("AS Mónaco");
		this.clubs.add("Ajax FC");
		this.clubs.add("CSKA Moskva");
		this.clubs.add("Olympiacos FC");
		this.clubs.add("Ol. Lyonnais");
		this.clubs.add("PSV Eindhoven");
		this.clubs.add("Málaga CF");
		this.clubs.add("Bayer Leverkusen");
		this.clubs.add("RSC Anderlecht");
		this.clubs.add("Sporting CP");
		this.clubs.add("VfB Stuttgart");
		this.clubs.add("FC Basel");
		this.clubs.add("Besiktas JK");

	}

}
