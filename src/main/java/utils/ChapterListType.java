/*
 * Gson type token that keeps List<ChapterModel> available at runtime despite erasure.
 */
package utils;

import com.dravaro.maths.Models.ChapterModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ChapterListType extends TypeToken<List<ChapterModel>> {
}
