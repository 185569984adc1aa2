package com.ixtenia.bridgeanalytics.utils.json_reader
