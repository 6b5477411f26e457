/* Stand-in for the native game library "game" (the play is not rebuilt): the progress comes from
 * GAME_MAX_LEVEL (unset: 0, only level 1 open); the level to play is kept and printed. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static int currentLevel;

JNIEXPORT jint JNICALL Java_com_rennero_cycleengine_ui_Menu_getMaxLevel(JNIEnv *env, jclass cls)
{
	const char *max = getenv("GAME_MAX_LEVEL");
	return max ? atoi(max) : 0;
}

JNIEXPORT void JNICALL Java_com_rennero_cycleengine_ui_Menu_setCurrentLevel(JNIEnv *env, jclass cls, jint level)
{
	currentLevel = level;
	fprintf(stderr, "game: playing level %d\n", currentLevel);
}
