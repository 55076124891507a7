/*
 * Builds a ToolEngine from the command-line arguments, logs the joined command line under the
 * engine's prefix, runs the engine, then prints a completion message and the elapsed time. When
 * setupToolEngine returns null, main stops without logging or running.
 */
package jp.co.ralvafen.app;

import java.util.Arrays;

public class Main {

	public static void main(String[] args) throws Exception {
		ToolEngine engine = setupToolEngine(args);
		if (engine == null) {
			return ;
		}
		long start = System.nanoTime();
		Commons.printLog(engine.getPrefix(), String.join(" ", args));
		engine.programRun();
		long end = System.nanoTime();
        System.out.println("処理が完了しました。");
        // Elapsed nanoseconds divided by 1E6F give float milliseconds, so 2,500,000 ns prints
        // Time:2.5ms.
        System.out.println(new StringBuilder("Time:").append((end - start) / 1E6F).append("ms").toString());
	}

	/**
	 * args[0] is the source. Listed flags take no value, any other option takes the next argument,
	 * and a -sum value equal to the second OPTION_SUM_ARRAY entry takes one more. A missing value
	 * overruns args, and that or any parseParam exception yields null.
	 */
	public static ToolEngine setupToolEngine(String[] args) {
		var engine = new ToolEngine();
		try {
			if (args.length > 0) {
				engine.parseParam("source", args[0]);
				for (int cnt = 1; cnt < args.length; cnt++) {
					var option = args[cnt];
					if (!"-listall".equals(option) && !"-old".equals(option) && !"-specimen".equals(option)
							&& !"-first_isolate".equals(option) && !"-foreign".equals(option) && !"-clinics".equals(option)
							&& !"-dup_by_specimen".equals(option) && !"-onehealth".equals(option)
							&& !"-drug_diff_duplicate".equals(option) && !"-drug_diff_per_hospital".equals(option)) {
						// オプションの値を次の引数から取得
						var value = args[++cnt];
						engine.parseParam(option, value);
						if ("-sum".equals(option) && Arrays.asList(Commons.OPTION_SUM_ARRAY).indexOf(value) == 1) {
							// sumオプションの追加パラメータ
							var sumFile = args[++cnt];
							engine.parseParam("-sum_file", sumFile);
						}
					} else {
						engine.parseParam(option, null);
					}
				}
			} else {
				System.out.println("パラメータを指定してください。入力ファイル名は必須です。");
				return null;
			}
		} catch (Exception e) {
			System.out.println("パラメータの指定が不正です。");
			return null;
		}
		return engine;
	}

}
