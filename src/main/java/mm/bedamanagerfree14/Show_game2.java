package mm.bedamanagerfree14;

import android.content.Intent;

/**
 * League match, second half: minutes 46 to 90 on the same six games, then Show_game_final, which
 * applies the week (so nothing here touches jornada or calls actualizacoesFinais).
 */
public class Show_game2 extends Show_game_base
{
	@Override
	protected boolean isTaca()
	{
		return false;
	}

	@Override
	protected int minutoInicial()
	{
		return 45;
	}

	@Override
	protected int numeroTicks()
	{
		// 45 + 45 = 90 ticks, as Show_game_final divides possession by 90.
		return 45;
	}

	@Override
	protected String getTitulo()
	{
		return "2nd HALF";
	}

	@Override
	protected Intent seguinte()
	{
		return new Intent(this, Show_game_final.class);
	}
}
