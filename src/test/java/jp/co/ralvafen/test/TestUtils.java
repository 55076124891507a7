package jp.co.ralvafen.test;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import jp.co.ralvafen.app.Main;
import jp.co.ralvafen.io.file.FileReader;

import org.junit.Assert;

/**
 * Shared assertion and path helpers for tests that compare generated report files against expected
 * output.
 */
public class TestUtils {

  // ファイルのパターン元の名前、パターン
  private static Map<String, String> FILE_PATTERNS;

  static {

    // Maps a fixed output file name to a regex for the actual file, which carries a numeric suffix
    // such as "patientSummary_123.csv". The dot is not escaped, so it matches any character.
    FILE_PATTERNS = new HashMap<String, String>();

    FILE_PATTERNS.put("bacteriaDrugGLASSSummary.csv", "bacteriaDrugGLASSSummary_\\d+.csv");
    FILE_PATTERNS.put("bacteriaDrugGLASSSummary.txt", "bacteriaDrugGLASSSummary_\\d+.txt");
    FILE_PATTERNS.put("bacteriaDrugSummary.csv", "bacteriaDrugSummary_\\d+.csv");
    FILE_PATTERNS.put("bacteriaDrugSummaryTotalInpatient.csv", "bacteriaDrugSummaryTotalInpatient_\\d+.csv");
    FILE_PATTERNS.put("bacteriaDrugSummaryTotalOutpatient.csv", "bacteriaDrugSummaryTotalOutpatient_\\d+.csv");
    FILE_PATTERNS.put("bacteriaSummary.csv", "bacteriaSummary_\\d+.csv");
    FILE_PATTERNS.put("bacteriaSummaryTotalInpatient.csv", "bacteriaSummaryTotalInpatient_\\d+.csv");
    FILE_PATTERNS.put("bacteriaSummaryTotalOutpatient.csv", "bacteriaSummaryTotalOutpatient_\\d+.csv");
    FILE_PATTERNS.put("patientGLASSSummary.csv", "patientGLASSSummary_\\d+.csv");
    FILE_PATTERNS.put("patientSummary.csv", "patientSummary_\\d+.csv");
  }

  /**
   * ファイルの内容が一致しているか確認するメソッド
   *
   * @param results 構築した期待値
   * @param testFilePath テストファイルパス
   * @return 成功時true
   * @throws Exception エラーが発生した場合
   */
  public static boolean assertFile(List<String> results, String testFilePath) throws Exception {

    // Counts the lines read so far. It is one-based, so the matching expected entry is
    // results.get(counter - 1).
    int counter = 0;

    try (FileReader reader = FileReader.createFileReader(testFilePath, "UTF-8")) {

      String lineData;
      while ((lineData = reader.readLine()) != null) {
        counter++;

        // Fails as soon as the file has more lines than the expected list, before get() could run
        // past the end.
        Assert.assertTrue(counter <= results.size());
        // Line N of the file must equal entry N of the list, so order matters here, unlike
        // assertFileContainsAll.
        Assert.assertEquals(lineData, results.get(counter - 1));
      }

      // The file must not have fewer lines than the expected list either.
      Assert.assertEquals(results.size(), counter);

      // Reaching this point means every line matched. Failures surface as AssertionError, never
      // as false.
      return true;

    }
  }

  /**
   * ファイルの内容が一致しているか確認するメソッド(リストの順番はチェックしない)
   *
   * @param params 構築した期待値
   * @param testFilePath ファイルパス
   * @return 成功時true
   * @throws Exception エラーが発生した場合
   */
  public static boolean assertFileContainsAll(Set<String> params, String testFilePath) throws Exception {

    // Collects only the expected lines that were actually seen. Being a set, duplicate lines in
    // the file count once.
    Set<String> container = new HashSet<>();

    try (FileReader reader = FileReader.createFileReader(testFilePath, "UTF-8")) {

      String lineData;
      while ((lineData = reader.readLine()) != null) {

        // BOM付きの場合は先頭のBOMを除去する
        try {
          // Works on the UTF-8 bytes because the reader hands back the BOM as part of the first
          // line's text.
          byte[] bytes = lineData.getBytes("UTF-8");
          // These three signed bytes are the UTF-8 encoding of the byte order mark. Only a leading
          // match is stripped.
          if (bytes.length >= 3 && bytes[0] == -17 && bytes[1] == -69 && bytes[2] == -65) {
            lineData = new String(bytes, 3, bytes.length - 3, "UTF-8");
          }
        } catch (UnsupportedEncodingException ex) {
          // The charset name is fixed, so this is only logged and the line is compared unchanged.
          System.out.println("BOM処理ができませんでした。");
        }

        // Lines that are not expected are ignored, so extra output lines never fail this check.
        if (params.contains(lineData)) {
          container.add(lineData);
        }
      }

    }

    // Passes only if every expected line appeared at least once, in any order.
    Assert.assertEquals(params.size(), container.size());

    return true;
  }


  /**
   * ファイル名からファイルパスを作成する
   *
   * @param root ルートフォルダ
   * @param prefix ファイルプレフィックス名
   * @param fileName ファイル名
   * @return ファイルパス
   */
  public static String getFilePath(String root, String prefix, String fileName) {
    // The prefix is joined directly to the name without a separator, e.g. root "out", prefix "a_",
    // name "x.csv" gives "out/a_x.csv".
    return Paths.get(root, prefix + fileName).toString();
  }

  /**
   * テストフォルダからファイルパスを取得する
   *
   * @param root ルートフォルダ
   * @param prefix ファイルプレフィックス名
   * @param fileName テストのファイル名
   * @return ファイルパス
   */
  public static String getTestFilePath(String root, String prefix, String fileName) {
    // fileName must be a key of FILE_PATTERNS. An unknown name yields the pattern text "prefix" +
    // "null".
    String testFilePattern = prefix + FILE_PATTERNS.get(fileName);
    // The result depends on getFileNameByPattern, which returns null when no file in root matches.
    return Paths.get(root, getFileNameByPattern(testFilePattern, root)).toString();
  }

  /**
   * 2つのファイルの内容をチェックします。
   *
   * @param baseFilepath ベースのテストファイルパス
   * @param testFilePath 評価対象のテストファイルパス
   * @throws Exception エラーが発生した場合
   */
  public static void assertSameFile(String baseFilepath, String testFilePath) throws Exception {

    // テストファイルを読み込む
    try (FileReader baseReader = FileReader.createFileReader(baseFilepath, "UTF-8");
        FileReader testReader = FileReader.createFileReader(testFilePath, "UTF-8")) {

      // Both files are read in lockstep, and every pair of lines must be equal.
      String baseValue = baseReader.readLine();
      String testValue = testReader.readLine();
      while (baseValue != null && testValue != null) {

        Assert.assertEquals(baseValue, testValue);

        baseValue = baseReader.readLine();
        testValue = testReader.readLine();
      }

      // Both readers must be exhausted together, so a file with extra trailing lines fails here.
      Assert.assertNull(baseValue);
      Assert.assertNull(testValue);
    }
  }

  /**
   * ディレクトリ内にあるファイルをパターンで一致したものを返します。
   *
   * @param patternStr パターン
   * @param root ルートフォルダ
   * @return ファイル名
   */
  public static String getFileNameByPattern(String patternStr, String root) {
    // patternStr is compiled as a regex, so any prefix with regex metacharacters changes the
    // match.
    Pattern pattern = Pattern.compile(patternStr);
    // The first match in list() order is returned. That order is not defined, so at most one file
    // should match.
    for (String file : new File(root).list()) {
      // matches() requires the whole file name to match, not just part of it.
      if (pattern.matcher(file).matches()) {
        return file;
      }
    }

    return null;
  }

  /**
   * テスト用のメインメソッドの引数を構築します
   *
   * @param inputFileName 入力ファイル名
   * @param prefix プレフィックス
   * @param params その他のパラメータ
   * @param baseRoot ルートフォルダ
   * @param testRoot テストフォルダ
   * @return メインメソッドの引数
   */
  public static String[] createParams(String inputFileName, String prefix, String params, String baseRoot, String testRoot) {

    List<String> result = new ArrayList<>();
    // The argument order is fixed: the input path, then "-pre" with the output prefix path, then
    // the remaining options.
    result.add(Paths.get(baseRoot, inputFileName).toString());
    result.add("-pre");
    result.add(Paths.get(testRoot, prefix).toString());
    // Options are split on single spaces. An empty params string still adds one empty argument.
    result.addAll(Arrays.asList(params.split(" ")));

    return result.toArray(new String[0]);

  }

  /**
   * フォルダ内のファイルを出力します
   *
   * @param root ルートフォルダ
   */
  public static void printFiles(String root) {
    for (String file : new File(root).list()) {
      System.out.println(file);
    }
  }

  /**
   * Runs Main as a user does on an input under test/res/jobs/, writing with the prefix "T_" into
   * root.
   */
  public static void runJob(String inputFileName, String root, String params) throws Exception {
    Main.main(createParams(inputFileName, "T_", params, "test/res/jobs/", root));
  }

  /**
   * Reads the lines of the output file "T_" + name + "_" + time stamp + "." + extension in root,
   * without the leading byte order mark.
   */
  public static List<String> readOutput(String root, String name, String extension) throws Exception {
    String fileName = getFileNameByPattern("T_" + Pattern.quote(name) + "_\\d{14}\\." + Pattern.quote(extension), root);
    Assert.assertNotNull("no output " + name, fileName);
    List<String> lines = new ArrayList<>();
    try (FileReader reader = FileReader.createFileReader(Paths.get(root, fileName).toString(), "UTF-8")) {
      String line;
      while ((line = reader.readLine()) != null) {
        lines.add(lines.isEmpty() && line.startsWith("\uFEFF") ? line.substring(1) : line);
      }
    }
    return lines;
  }
}
