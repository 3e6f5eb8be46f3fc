# name|type|parent|left|top|width|height|text|text colour|colour (sizes in dips)
browser|WebView||0|0|320|305|||
